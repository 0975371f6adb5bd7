/* Stand-in for the not-served veldavan face/NFC SDK (com.veldavan.face): only the members this app calls. */
package com.veldavan.face.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects the errors the SDK's code swallowed, so they are logged and can be inspected. */
public class RecordService {
    private static final RecordService INSTANCE = new RecordService();
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        exceptions.add(throwable);
        Log.w("RecordService", "recorded exception", throwable);
    }

    public List<Throwable> getRecordedExceptions() {
        synchronized (exceptions) {
            return new ArrayList<>(exceptions);
        }
    }

    public void clear() {
        exceptions.clear();
    }
}
