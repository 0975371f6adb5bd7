/* Stand-in for the not-served lib_zxing library (com.uuzuche.lib_zxing): only the members this app calls. */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {

    /** Receives what the scanner read: the frame and the code's text, or that it read nothing. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }
}
