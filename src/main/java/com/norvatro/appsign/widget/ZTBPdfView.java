/*
 * Extends the barteksc PDFView with a one-call loader that opens a local file for vertical
 * scrolling from the first page, with double-tap zoom and annotation rendering. The two listener
 * setters only store their argument.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class ZTBPdfView extends PDFView {

    private OnLoadErrorListener loadErrorListener;

    private OnLoadSuccessListener loadSuccessListener;

    public ZTBPdfView(Context context, AttributeSet set) {
        super(context, set);
    }

    public void loadFile(File file) {
        // Passing a null password opens files that have none; load() starts rendering with the
        // options chained before it.
        fromFile(file).enableSwipe(true).swipeHorizontal(false).enableDoubletap(true).defaultPage(0).enableAnnotationRendering(true).password(null).load();
    }

    public void setOnLoadErrorListener(OnLoadErrorListener listener) {
        loadErrorListener = listener;
    }

    public void setOnLoadSuccessListener(OnLoadSuccessListener listener) {
        loadSuccessListener = listener;
    }

    public interface OnLoadErrorListener {
    }

    public interface OnLoadSuccessListener {
    }
}
