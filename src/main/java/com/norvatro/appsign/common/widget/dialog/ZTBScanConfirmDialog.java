/*
 * Builder setters fill one ConfirmParams; create constructs the dialog, and bindParams copies
 * those values onto the views and starts the countdown, so binding must already be inflated by
 * then and the countdown starts at create, not at show. Clicks go through onClick: the check row
 * toggles in place, while confirm and cancel dismiss first, which stops the timer, and then call
 * their listener. The dialog keeps the builder's params object itself, so builder calls made after
 * create change what later clicks read.
 */
package com.norvatro.appsign.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;

import com.norvatro.appsign.common.R;

import app.binding.ScanConfirmDialogBinding;
import app.storage.PrefsUtil;
import dialog.BaseDialog;

/**
 * A confirmation that cannot be tapped through: the confirm button counts down (e.g. "确认(3s)")
 * and only then takes taps. The "don't remind me again" row shows only where its caller reads it
 * (setShowCheck) and is remembered in sp_check_scan_confirm when the user confirms with it ticked.
 * Listeners run after the dialog is dismissed.
 */
public class ZTBScanConfirmDialog extends BaseDialog implements View.OnClickListener {
    private ConfirmParams params;
    /**
     * Null when there is no countdown; dismiss stops it so it no longer updates the button
     * afterwards.
     */
    private CountDownTimer timer;

    ScanConfirmDialogBinding binding;

    private ZTBScanConfirmDialog(Context context) {
        super(context);
    }

    private void bindParams(ConfirmParams params) {
        this.params = params;
        binding.tvTitle.setText(params.title);
        binding.tvContent.setText(params.message);
        binding.tvHint.setText(params.subMessage);
        binding.btnCancel.setText(params.negativeText);
        // Rows whose text is empty are hidden; the hint icon follows the hint text.
        binding.tvContent.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        binding.tvHint.setVisibility(TextUtils.isEmpty(params.subMessage) ? View.GONE : View.VISIBLE);
        binding.ivHint.setVisibility(TextUtils.isEmpty(params.subMessage) ? View.GONE : View.VISIBLE);
        binding.btnCancel.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        binding.llCheck.setVisibility(params.showCheck ? View.VISIBLE : View.GONE);
        // One flag governs both the back key and outside taps; it is true unless the builder
        // turned it off.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
        startCountdown();
    }

    private void startCountdown() {
        // A zero or negative countdown leaves the button enabled with its plain label.
        if (params.countdown <= 0) {
            binding.btnConfirm.setText(params.positiveText);
            binding.btnConfirm.setEnabled(true);
            return;
        }
        binding.btnConfirm.setEnabled(false);
        // The first label is set before the timer starts, so the disabled button shows the full
        // count straight away.
        binding.btnConfirm.setText(params.positiveText + "(" + params.countdown + "s)");
        timer = new CountDownTimer(params.countdown * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 2990 ms left gives (2990 + 999) / 1000 = 3, so a 3 s countdown reads
                // 3s, 2s, 1s rather than ending on 0s.
                binding.btnConfirm.setText(params.positiveText + "(" + ((millisUntilFinished + 999) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                binding.btnConfirm.setText(params.positiveText);
                // The button takes taps only once the timer has run out.
                binding.btnConfirm.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected View createView() {
        binding = ScanConfirmDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindListeners() {
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.llCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Toggling the tick neither dismisses the dialog nor saves anything.
        if (v.getId() == R.id.llCheck) {
            binding.ivCheck.setSelected(!binding.ivCheck.isSelected());
            return;
        }
        // Dismissing first also cancels the timer, and listeners run only after the dialog is
        // gone.
        dismiss();
        if (v.getId() == R.id.btn_confirm) {
            // The preference is written only on confirm with the box ticked; cancelling keeps
            // nothing.
            if (binding.ivCheck.isSelected()) {
                PrefsUtil.putBoolean(getContext(), "sp_check_scan_confirm", true);
            }
            if (params.positiveListener != null) {
                params.positiveListener.onClick(this, v.getId());
            }
        } else if (v.getId() == R.id.btn_cancel) {
            if (params.negativeListener != null) {
                params.negativeListener.onClick(this, v.getId());
            }
        }
    }

    @Override
    public void dismiss() {
        // Without this the timer would keep ticking and write to the button of a closed dialog.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    private static class ConfirmParams {
        /**
         * Used to resolve string resources in the builder and to construct the dialog.
         */
        Context context;
        CharSequence title;
        CharSequence message;
        CharSequence subMessage;
        int countdown;
        /**
         * Cancelable unless setCancelable(false) is called.
         */
        boolean cancelable = true;
        boolean showCheck;
        CharSequence positiveText;
        DialogInterface.OnClickListener positiveListener;
        CharSequence negativeText;
        DialogInterface.OnClickListener negativeListener;

        ConfirmParams(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        /**
         * A builder holds a single params object; calling create twice gives two dialogs that
         * share it.
         */
        private final ConfirmParams params;

        public Builder(Context context) {
            this.params = new ConfirmParams(context);
        }

        public Builder setTitle(@StringRes int title) {
            params.title = params.context.getText(title);
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            params.message = params.context.getText(message);
            return this;
        }

        public Builder setSubMessage(@StringRes int subMessage) {
            params.subMessage = params.context.getText(subMessage);
            return this;
        }

        /** Seconds before the confirm button takes taps. */
        public Builder setCountdown(int seconds) {
            params.countdown = seconds;
            return this;
        }

        /**
         * setTitleRes and the three setters after it are aliases of setTitle, setMessage,
         * setSubMessage and setCountdown.
         */
        public Builder setTitleRes(@StringRes int title) {
            return setTitle(title);
        }

        public Builder setTipsRes(@StringRes int tips) {
            return setMessage(tips);
        }

        public Builder setHintsRes(@StringRes int hints) {
            return setSubMessage(hints);
        }

        public Builder setCountdownSeconds(int seconds) {
            return setCountdown(seconds);
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /** Shows the "don't remind me again" row, for the caller that reads sp_check_scan_confirm. */
        public Builder setShowCheck(boolean showCheck) {
            params.showCheck = showCheck;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            params.positiveText = params.context.getText(textId);
            params.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            // Resolves the resource to text and delegates to the CharSequence overload.
            return setNegativeButton(params.context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        public ZTBScanConfirmDialog create() {
            ZTBScanConfirmDialog dialog = new ZTBScanConfirmDialog(params.context);
            dialog.bindParams(params);
            return dialog;
        }

        public ZTBScanConfirmDialog show() {
            // Same as create followed by show on the new dialog.
            ZTBScanConfirmDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
