package function;

/**
 * A similar function to the {@link java.util.function.Function} but can throw exception
 *
 * @param <T> the argument upon which this function operates
 * @param <R> the result type
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {

    /**
     * Applies this function to the given argument.
     *
     * @param parameter the function parameter
     *
     * @return Return a value
     *
     * @throws Throwable any exception
     */
    public R apply(T parameter) throws Throwable;
}
