/*
 * A hint dialog built through HintBuilder, with a title, a message, an optional tip row with an
 * icon, and confirm and cancel buttons. Setters fill a private HintParams; create constructs the
 * dialog, and bindParams copies the texts onto the views and hides each view whose text is empty.
 * Both buttons dismiss the dialog and then call their own listener, passing that button's view id
 * as the which argument. Listeners are read from the shared params at click time.
 */
package com.norvatro.appsign.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import app.binding.HintDialogBinding;

import com.norvatro.appsign.common.R;

import dialog.BaseDialog;

public class ZTBHintDialog extends BaseDialog {
    /**
     * Set once by bindParams. With a private constructor, every instance gets its params from
     * HintBuilder.create.
     */
    private HintParams params;
    private HintDialogBinding binding;

    private ZTBHintDialog(Context context) {
        super(context);
    }

    private void bindParams(HintParams params) {
        this.params = params;
        binding.tvTitle.setText(params.title);
        binding.tvContent.setText(params.message);
        // bindParams writes to binding straight after construction, so it relies on BaseDialog
        // having already run createView.
        binding.btnConfirm.setText(params.confirmText);
        binding.btnCancel.setText(params.cancelText);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        binding.tvContent.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        binding.btnConfirm.setVisibility(TextUtils.isEmpty(params.confirmText) ? View.GONE : View.VISIBLE);
        binding.btnCancel.setVisibility(TextUtils.isEmpty(params.cancelText) ? View.GONE : View.VISIBLE);
        // Only the confirm button is recoloured; the cancel button keeps the colour from its
        // layout.
        binding.btnConfirm.setTextColor(params.confirmColor);
        // The tip text and its icon share one condition, so the icon never shows without text.
        binding.tvHint.setVisibility(TextUtils.isEmpty(params.tipText) ? View.GONE : View.VISIBLE);
        binding.ivHint.setVisibility(TextUtils.isEmpty(params.tipText) ? View.GONE : View.VISIBLE);
        binding.tvHint.setText(params.tipText);
        // cancelable keeps its false default here, so neither back press nor an outside touch
        // closes the dialog.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @Override
    protected View createView() {
        binding = HintDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindListeners() {
        // Each button has its own listener instead of one switch on view id. Each dismisses first,
        // then forwards its own button id.
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZTBHintDialog.this.dismiss();
                if (params.cancelListener != null) {
                    params.cancelListener.onClick(ZTBHintDialog.this, binding.btnCancel.getId());
                }
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZTBHintDialog.this.dismiss();
                if (params.confirmListener != null) {
                    params.confirmListener.onClick(ZTBHintDialog.this, binding.btnConfirm.getId());
                }
            }
        });
    }

    private static class HintParams {
        Context context;
        public boolean cancelable = false;
        public CharSequence message;
        public CharSequence title;
        /**
         * Text of the optional tip row; null or empty hides both the text and its icon.
         */
        public CharSequence tipText;

        public CharSequence confirmText;
        public DialogInterface.OnClickListener confirmListener;
        /**
         * A resolved colour int: white when set through the two-argument setConfirmButton, 0 if
         * the button is never set, in which case the button is hidden.
         */
        public int confirmColor;

        public CharSequence cancelText;
        public DialogInterface.OnClickListener cancelListener;

        public HintParams(Context context) {
            this.context = context;
        }
    }

    public static class HintBuilder {
        private final HintParams params;

        public HintBuilder(Context context) {
            this.params = new HintParams(context);
        }

        /**
         * Each call makes a new dialog sharing this builder's params. Texts are copied at bind
         * time, but listeners are looked up on click.
         */
        public ZTBHintDialog create() {
            ZTBHintDialog dialog = new ZTBHintDialog(params.context);
            ZTBHintDialog.applyParams(dialog, params);
            return dialog;
        }

        /**
         * Any non-empty tip makes bindParams show both the tip text and its icon.
         */
        public HintBuilder setTip(CharSequence tip) {
            params.tipText = tip;
            return this;
        }

        public HintBuilder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public HintBuilder setCancelButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.cancelText = text;
            params.cancelListener = listener;
            return this;
        }

        public HintBuilder setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // The default confirm colour, white, is resolved from resources before delegating.
            int confirmColor = ContextCompat.getColor(params.context, R.color.white);
            setConfirmButton(text, listener, confirmColor);
            return this;
        }

        public HintBuilder setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener, @ColorInt int color) {
            params.confirmText = text;
            params.confirmListener = listener;
            params.confirmColor = color;
            return this;
        }

        public HintBuilder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        /**
         * Creates and shows in one step, returning the dialog for later dismissal.
         */
        public ZTBHintDialog show() {
            ZTBHintDialog dialog = this.create();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Used by create to bind a builder's params onto a newly made dialog.
     */
    static void applyParams(ZTBHintDialog dialog, HintParams params) {
        dialog.bindParams(params);
    }
}
