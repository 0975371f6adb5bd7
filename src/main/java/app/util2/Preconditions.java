/*
 * Holds an argument check and a shared do-nothing two-argument consumer.
 */
package app.util2;

import function.ThrowingBiAction;

/**
 * Static helpers for checking method arguments.
 */
public final class Preconditions {

    /**
     * Returns the value unchanged when above zero; 0 with name count throws "count > 0 required
     * but it was 0".
     */
    public static int checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    static final ThrowingBiAction<Object, Object> EMPTY_CONSUMER = new EmptyConsumer();

    static final class EmptyConsumer implements ThrowingBiAction<Object, Object> {
        @Override
        public void accept(Object arg1, Object arg2) {
        }

    }
}
