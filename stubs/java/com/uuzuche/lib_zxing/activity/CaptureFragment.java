/* Stand-in for the not-served lib_zxing library (com.uuzuche.lib_zxing): only the members this app calls. */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The camera scanner screen. The camera is a device, so the preview is a plain dark view and the
 * codes it sees are given by tests with {@link #handleDecode}. After each result the scanner
 * stops until {@link #restartPreviewAndDecode} is called, as the real one waits for the app.
 */
public class CaptureFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private volatile boolean decoding = true;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        preview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return preview;
    }

    /** Scans again after a result. */
    public void restartPreviewAndDecode() {
        decoding = true;
    }

    public boolean isDecoding() {
        return decoding;
    }

    /**
     * The camera saw a code with this text (null or empty: a code it could not read). The callback
     * gets the frame and the text on the main looper. Returns false while the scanner is stopped
     * or not on screen, when the frame is dropped.
     */
    public boolean handleDecode(String text) {
        if (!decoding || !isAdded()) {
            return false;
        }
        decoding = false;
        View view = getView();
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : 1;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : 1;
        final Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mainHandler.post(() -> {
            CodeUtils.AnalyzeCallback callback = analyzeCallback;
            if (callback == null) {
                return;
            }
            if (text == null || text.isEmpty()) {
                callback.onAnalyzeFailed();
            } else {
                callback.onAnalyzeSuccess(frame, text);
            }
        });
        return true;
    }
}
