package function;

/**
 * A boolean supplier can throw exception
 *
 */
@FunctionalInterface
public interface ThrowingBooleanSupplier {

    /**
     * A boolean supplier can throw exception
     * @return  true or false
     * @throws Throwable exception
     */
    public boolean getAsBoolean() throws Throwable;
}
