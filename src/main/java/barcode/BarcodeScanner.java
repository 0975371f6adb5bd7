/*
 * Declares a scanner that turns a ScanImage into a ResultTask of Barcode lists; when registered as
 * a lifecycle observer, it is closed on ON_DESTROY.
 */
package barcode;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import image.ScanImage;

import tasks.ResultTask;

import java.io.Closeable;
import java.util.List;

public interface BarcodeScanner extends Closeable, LifecycleObserver {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    ResultTask<List<Barcode>> process(@RecentlyNonNull ScanImage image);
}
