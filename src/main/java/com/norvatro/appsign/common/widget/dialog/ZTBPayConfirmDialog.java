/*
 * Shows a confirmation dialog whose confirm button stays inactive for a countdown before it can be
 * pressed. PayConfirmBuilder fills a PayConfirmParams, create() builds the dialog through the
 * private constructor, and applyParams copies text, visibility and colour into the views. Each
 * show() clears the confirm listener, dims the button and posts countdownTask. That task relabels
 * the button every second until setupConfirmButton restores the button's look and attaches the
 * positive listener. The cancel button works from the moment the dialog appears.
 */
package com.norvatro.appsign.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.CountdownDialogBinding;

import com.norvatro.appsign.common.R;

import dialog.BaseDialog;

public class ZTBPayConfirmDialog extends BaseDialog {
    CountdownDialogBinding binding;
    private PayConfirmParams params;
    /**
     * Seconds left before confirm is enabled; reset from params.countdownSeconds on every show.
     */
    private int countdown;
    // Ticks once per second; enables the confirm button when the countdown ends
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // A tick that arrives after the dialog is hidden stops here, ending the chain of
            // reposts. With the default of 3, show labels the button with 3, the first tick with 2
            // and the second with 1. The third tick reaches 0 and enables the button, about three
            // seconds after show.
            if (isShowing()) {
                countdown--;
                if (countdown <= 0) {
                    setupConfirmButton();
                } else {
                    startCountdown();
                }
            }
        }
    };
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the dialog.
     */
    private Handler handler = new Handler();

    private ZTBPayConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Swaps the dimmed background for the active one and drops the countdown suffix from the
     * label. The click listener is attached only here, so presses during the countdown do nothing.
     * Confirm dismisses before calling positiveListener with the button's view id.
     */
    private void setupConfirmButton() {
        binding.btnConfirm.setBackground(ContextCompat.getDrawable(params.context, R.drawable.btn_purple_small));
        binding.btnConfirm.setText(params.positiveText);
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (params.positiveListener != null) {
                    params.positiveListener.onClick(ZTBPayConfirmDialog.this, binding.btnConfirm.getId());
                }
            }
        });
    }

    /**
     * The title, message, both buttons and the hint icon with its text are each hidden when their
     * matching text is empty. positiveColor stays 0 unless a positive-button setter ran.
     */
    private void applyParams(PayConfirmParams params) {
        this.params = params;
        binding.tvTitle.setText(params.title);
        binding.tvContent.setText(params.message);
        binding.btnConfirm.setText(params.positiveText);
        binding.btnCancel.setText(params.negativeText);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        binding.tvContent.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        binding.btnConfirm.setVisibility(TextUtils.isEmpty(params.positiveText) ? View.GONE : View.VISIBLE);
        binding.btnCancel.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        binding.btnConfirm.setTextColor(params.positiveColor);
        binding.tvHint.setVisibility(TextUtils.isEmpty(params.subtitle) ? View.GONE : View.VISIBLE);
        binding.ivHint.setVisibility(TextUtils.isEmpty(params.subtitle) ? View.GONE : View.VISIBLE);
        binding.tvHint.setText(params.subtitle);
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    private void startCountdown() {
        // Concatenation turns positiveText into a plain String, so any styling is dropped while
        // counting; "Pay" with countdown 2 gives "Pay (2)".
        binding.btnConfirm.setText(params.positiveText + " (" + countdown + ")");
        handler.postDelayed(countdownTask, 1000L);
    }

    @Override
    protected View createContentView() {
        binding = CountdownDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void setupListeners() {
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (params.negativeListener != null) {
                    params.negativeListener.onClick(ZTBPayConfirmDialog.this, binding.btnCancel.getId());
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Removing pending callbacks first keeps a repeated show() from running two countdowns at
        // once. super.show() runs first, so isShowing() is already true when the first tick fires.
        countdown = params.countdownSeconds;
        binding.btnConfirm.setOnClickListener(null);
        binding.btnConfirm.setBackground(ContextCompat.getDrawable(params.context, R.drawable.btn_purple_small_alpha));
        handler.removeCallbacks(countdownTask);
        startCountdown();
    }

    private static class PayConfirmParams {
        public CharSequence title;
        public CharSequence message;
        public CharSequence subtitle;
        public CharSequence positiveText;

        public CharSequence negativeText;

        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener positiveListener;
        public boolean cancelable = false;
        public int positiveColor;
        /**
         * No builder setter changes this, so every dialog counts down three seconds.
         */
        public int countdownSeconds = 3;
        Context context;

        public PayConfirmParams(Context context) {
            this.context = context;
        }
    }

    public static class PayConfirmBuilder {
        private final PayConfirmParams params;

        public PayConfirmBuilder(Context context) {
            this.params = new PayConfirmParams(context);
        }

        public ZTBPayConfirmDialog create() {
            ZTBPayConfirmDialog dialog = new ZTBPayConfirmDialog(this.params.context);
            dialog.applyParams(this.params);
            return dialog;
        }

        public PayConfirmBuilder setSubtitle(int subtitleId) {
            this.params.subtitle = this.params.context.getText(subtitleId);
            return this;
        }

        public PayConfirmBuilder setMessage(int messageId) {
            this.params.message = this.params.context.getText(messageId);
            return this;
        }

        public PayConfirmBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.params.negativeText = text;
            this.params.negativeListener = listener;
            return this;
        }

        /**
         * Both plain setters delegate to their colour variant with white. Each positive setter
         * replaces the text, listener and colour together, so the last one called wins.
         */
        public PayConfirmBuilder setPositiveButtonRes(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButtonResColor(textId, listener, ContextCompat.getColor(this.params.context, R.color.white));
            return this;
        }

        public PayConfirmBuilder setPositiveButtonResColor(int textId, DialogInterface.OnClickListener listener, int color) {
            this.params.positiveText = this.params.context.getText(textId);
            this.params.positiveListener = listener;
            this.params.positiveColor = color;
            return this;
        }

        public PayConfirmBuilder setPositiveButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButtonTextColor(text, listener, ContextCompat.getColor(this.params.context, R.color.white));
            return this;

        }

        public PayConfirmBuilder setPositiveButtonTextColor(CharSequence text, DialogInterface.OnClickListener listener, int color) {
            this.params.positiveText = text;
            this.params.positiveListener = listener;
            this.params.positiveColor = color;
            return this;

        }

        public PayConfirmBuilder setTitle(int titleId) {
            this.params.title = this.params.context.getText(titleId);
            return this;
        }


        public ZTBPayConfirmDialog show3() {
            ZTBPayConfirmDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
