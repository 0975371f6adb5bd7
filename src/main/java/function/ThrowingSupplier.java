package function;

/**
 * A similar function to the {@link java.util.function.Supplier} but can throw exception
 *
 * @param <T> the variable will be supplied
 */
@FunctionalInterface
public interface ThrowingSupplier<T> extends io.reactivex.rxjava3.functions.Supplier<T> {

    /**
     * Gets a result.
     *
     * @return Return a value
     *
     * @throws Throwable any exception
     */
    public T get() throws Throwable;
}
