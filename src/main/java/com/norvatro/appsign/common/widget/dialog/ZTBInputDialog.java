/*
 * Shows a dialog that asks for one line of text and passes it to a confirm callback. InputBuilder
 * collects the title, hint, button labels, listeners and cancelable flag into an InputParams.
 * create() then builds the dialog, and applyParams pushes those values into the inflated views.
 * useAltInput picks which of two text fields is shown, and onClick reads from that same field when
 * confirm is pressed. The cancel button dismisses the dialog and then notifies its listener.
 */
package com.norvatro.appsign.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.binding.DialogInputBinding;

import com.norvatro.appsign.common.R;

import dialog.BaseDialog;

public class ZTBInputDialog extends BaseDialog implements View.OnClickListener {
    InputParams params;
    DialogInputBinding binding;

    @Override
    protected View createContentView() {
        binding = DialogInputBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void setupListeners() {
        binding.tvSure.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.clean.setOnClickListener(this);
    }

    public ZTBInputDialog(Context context) {
        super(context);
    }

    /**
     * Every step writes into binding, so binding must already exist when this runs. useAltInput
     * hides the first field and its clean button and shows invitationSingle instead. The
     * cancelable flag governs both back-press and outside-touch cancelling.
     */
    public void applyParams(InputParams params) {
        this.params = params;
        binding.title.setText(params.title);
        binding.invitation.setHint(params.hint);
        binding.invitation.setVisibility(params.useAltInput ? View.GONE : View.VISIBLE);
        binding.clean.setVisibility(params.useAltInput ? View.GONE : View.VISIBLE);
        binding.invitationSingle.setHint(params.hint);
        binding.invitationSingle.setVisibility(params.useAltInput ? View.VISIBLE : View.GONE);
        binding.tvSure.setText(params.confirmText);
        binding.tvCancel.setText(params.cancelText);
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @Override
    public void onClick(View v) {
        // Text from invitation is trimmed but text from invitationSingle is not, so input of only
        // spaces counts as empty in the first field but not in the second. The confirm path never
        // dismisses the dialog itself.
        if (v.getId() == R.id.tv_sure) {
            String input;
            if (params.useAltInput) {
                input = binding.invitationSingle.getText().toString();
            } else {
                input = binding.invitation.getText().toString().trim();
            }
            if (input.isEmpty()) {
                Toast.makeText(getContext(), "请输入6位数证书密码", Toast.LENGTH_SHORT).show();
            } else if (params.callback != null) {
                params.callback.onConfirm(input);
            }
        } else if (v.getId() == R.id.tv_cancel) {
            // Dismisses before notifying, and passes the cancel view's id as the which argument of
            // the DialogInterface listener.
            dismiss();
            if (params.cancelListener != null) {
                params.cancelListener.onClick(this, v.getId());
            }
        } else if (v.getId() == R.id.clean) {
            // Clears only the first field, which is the only field shown alongside the clean
            // button.
            binding.invitation.getText().clear();
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String input);
    }

    private static class InputParams {
        public CharSequence title;
        public CharSequence hint;
        public CharSequence confirmText;
        public CharSequence cancelText;
        public DialogInterface.OnClickListener cancelListener;
        public OnConfirmListener callback;
        public boolean cancelable = false;
        public boolean useAltInput = false;
        Context context;

        public InputParams(Context context) {
            this.context = context;
        }
    }

    /**
     * Each setter writes into the one InputParams this builder owns and returns the builder for
     * chaining. Every dialog that create() builds keeps a reference to that same params object.
     */
    public static class InputBuilder {
        private final InputParams params;

        public InputBuilder(Context context) {
            this.params = new InputParams(context);
        }

        public ZTBInputDialog create() {
            ZTBInputDialog dialog = new ZTBInputDialog(this.params.context);
            dialog.applyParams(this.params);
            return dialog;
        }

        public Context getContext2() {
            return this.params.context;
        }

        public InputBuilder setHint(int hintId) {
            this.params.hint = getContext2().getText(hintId);
            return this;
        }

        public InputBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.params.cancelText = text;
            this.params.cancelListener = listener;
            return this;
        }

        public InputBuilder setPositiveButton(int textId, OnConfirmListener listener) {
            this.params.confirmText = getContext2().getText(textId);
            this.params.callback = listener;
            return this;
        }

        public InputBuilder setTitle(int titleId) {
            this.params.title = getContext2().getText(titleId);
            return this;
        }

        public ZTBInputDialog show2() {
            ZTBInputDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
