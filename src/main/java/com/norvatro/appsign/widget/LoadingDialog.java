/*
 * Modal loading dialog with its own layout. showMessage sets an optional message, makes the dialog
 * non-cancelable and shows it. Back presses go to the host Activity when the dialog was built with
 * one.
 */
package com.norvatro.appsign.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    TextView messageView;
    private Activity activity;

    public LoadingDialog(Context context) {
        this(context, R.style.widget_LoadingDialogStyle);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity)
            this.activity = (Activity) context;
        setContentView(R.layout.widget_dialog_loading);
        messageView = findViewById(R.id.tv_message);
    }

    public void showMessage(String message) {
        // A null or empty message hides the text view completely instead of showing an empty line.
        if (message == null || message.isEmpty()) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void onBackPressed() {
        // Cancelling is turned off, so Back is passed to the Activity rather than dismissing the
        // dialog. A non-Activity context falls back to Dialog's own handling.
        if (activity != null)
            activity.onBackPressed();
        else
            super.onBackPressed();
    }
}
