package app.core.disposable;

import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SafeDisposable implements Disposable {
    private final AtomicBoolean disposed = new AtomicBoolean();

    /**
     * Returns true if this resource has been disposed.
     *
     * @return true if this resource has been disposed
     */
    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void dispose() {
        // compareAndSet makes onDispose run at most once, even when dispose is called repeatedly
        // or from several threads.
        if (disposed.compareAndSet(false, true)) {
            // On the main thread, onDispose finishes before dispose returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                // Off the main thread, onDispose is handed to the main-thread scheduler instead of running here,
                // so isDisposed can already be true before cleanup has run.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        onDispose();
                    }
                });
            }
        }
    }

    /**
     * Implement this method for resource disposal.
     * 确保在主线程中执行
     */
    protected abstract void onDispose();
}
