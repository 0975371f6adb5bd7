package function;

/**
 * A consumer which can throw an exception
 *
 * @param <T> the type of the input to the operation
 */
@FunctionalInterface
public interface ThrowingConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {

    /**
     * It is an action or consumer but can throw an exception
     *
     * @param arg1 argument 1
     * @throws Throwable an exception
     */
    public void accept(T arg1) throws Throwable;

}
