package function;

/**
 * A similar function to the {@link java.util.function.BiFunction} but can throw exception
 *
 * @param <T1> argument 1
 * @param <T2> argument 2
 * @param <R> the result type
 */
@FunctionalInterface
public interface ThrowingBiFunction<T1, T2, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param parameter1 the first function parameter
     * @param parameter2 the second function parameter
     *
     * @return Return a value
     *
     * @throws Throwable any exception
     */
    public R apply(T1 parameter1, T2 parameter2) throws Throwable;
}
