package tasks;

/**
 * The outcome of a piece of work such as a barcode scan: a result or the exception it failed with.
 * The work is done when the task is made, so listeners added later are called at once.
 */
public class ResultTask<T> {

    public interface SuccessListener<T> {
        void onSuccess(T result);
    }

    public interface FailureListener {
        void onFailure(Exception e);
    }

    private final T result;
    private final Exception exception;

    private ResultTask(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> ResultTask<T> forResult(T result) {
        return new ResultTask<>(result, null);
    }

    public static <T> ResultTask<T> forException(Exception exception) {
        return new ResultTask<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public ResultTask<T> addSuccessListener(SuccessListener<? super T> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public ResultTask<T> addFailureListener(FailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
