package listener;

/**
 * Callbacks of barcode scans.
 */
public final class ScanListeners {

    /** A scan found codes (never an empty list), or found none or failed. */
    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure();
    }

    private ScanListeners() {
    }
}
