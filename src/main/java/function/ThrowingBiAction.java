package function;

/**
 * An action/consumer with 2 parameters but it can take exception
 *
 * @param <T1> Parameter 1
 * @param <T2> Parameter 2
 */
@FunctionalInterface
public interface ThrowingBiAction<T1, T2> {

    /**
     * It is an action or consumer but can throw an exception
     *
     * @param arg1 argument 1
     * @param arg2 argument 2
     * @throws Throwable any exception
     */
    public void accept(T1 arg1, T2 arg2) throws Throwable;

}
