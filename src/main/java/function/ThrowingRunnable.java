package function;

/**
 * Similar to the {@link Runnable} but can throw exception
 *
 */
@FunctionalInterface
public interface ThrowingRunnable {

    /**
     * Similar to the {@link Runnable#run()} but can throw exception
     *
     * @throws Throwable any exception
     */
    public void run() throws Throwable;
}
