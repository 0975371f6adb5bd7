/*
 * A dialog with an icon, title, message, confirm and cancel buttons and a separate close button,
 * built through IconBuilder. Setters fill a private IconParams; create constructs the dialog and
 * bindParams copies the params onto the views. It hides empty texts and shows the close button
 * unless that is turned off. Confirm and cancel dismiss the dialog and then call their listener
 * with the view id; the close button only dismisses. The window gravity is a fixed value that does
 * not come from params.
 */
package com.norvatro.appsign.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.binding.DialogIconBinding;

import com.norvatro.appsign.common.R;

import dialog.BaseDialog;

public class ZTBIconDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set once by bindParams. With a private constructor, every instance gets its params from
     * IconBuilder.create.
     */
    private IconParams params;

    DialogIconBinding binding;

    private ZTBIconDialog(Context context) {
        super(context);
    }

    private void bindParams(IconParams params) {
        this.params = params;
        binding.tvTitle.setText(params.title);
        binding.tvContent.setText(params.message);
        // The message colour stays the text_gray default resolved in IconParams.
        binding.tvContent.setTextColor(params.messageColor);
        binding.tvSure.setText(params.confirmText);
        // A confirm button that was never set has colour 0, but it is then hidden by the check
        // below.
        binding.tvSure.setTextColor(params.confirmColor);
        binding.tvCancel.setText(params.cancelText);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        binding.tvContent.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        binding.tvSure.setVisibility(TextUtils.isEmpty(params.confirmText) ? View.GONE : View.VISIBLE);
        binding.tvCancel.setVisibility(TextUtils.isEmpty(params.cancelText) ? View.GONE : View.VISIBLE);
        // With no setIcon call the icon is null, which leaves the image view empty.
        binding.ivIcon.setImageDrawable(params.icon);
        // The close button is shown by default; setShowClose(false) hides it.
        binding.btnClose.setVisibility(params.showClose ? View.VISIBLE : View.GONE);
        // cancelable keeps its false default, so neither back press nor an outside touch closes
        // the dialog.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @Override
    protected View createView() {
        binding = DialogIconBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindListeners() {
        binding.tvSure.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        // The close button dismisses without calling either listener.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZTBIconDialog.this.dismiss();
            }
        });
    }

    @Override
    protected int getWindowGravity() {
        // Returns a fixed value whatever the params hold.
        return 75;
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first. The matching listener, if set, then gets this dialog and
        // the clicked view's id as its which argument.
        dismiss();
        if (v.getId() == R.id.tv_sure) {
            if (params.confirmListener != null) {
                params.confirmListener.onClick(this, v.getId());
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (params.cancelListener != null) {
                params.cancelListener.onClick(this, v.getId());
            }
        }
    }

    private static class IconParams {
        Context context;
        public boolean cancelable = false;
        public CharSequence message;
        public CharSequence title;
        public int messageColor;

        public CharSequence confirmText;
        public DialogInterface.OnClickListener confirmListener;
        public int confirmColor;

        public CharSequence cancelText;
        public DialogInterface.OnClickListener cancelListener;
        public Drawable icon;
        /**
         * Defaults to true, unlike cancelable, so the close button is visible unless the builder
         * turns it off.
         */
        public boolean showClose = true;

        public IconParams(Context context) {
            this.context = context;
            this.messageColor = ContextCompat.getColor(context, R.color.text_gray);
        }
    }

    public static class IconBuilder {
        private final IconParams params;

        public IconBuilder(Context context) {
            this.params = new IconParams(context);
        }

        /**
         * Each call makes a new dialog sharing this builder's params. Texts are copied at bind
         * time, but listeners are read on click.
         */
        public ZTBIconDialog create() {
            ZTBIconDialog dialog = new ZTBIconDialog(params.context);
            ZTBIconDialog.applyParams(dialog, params);
            return dialog;
        }

        public IconBuilder setIcon(@DrawableRes int icon) {
            // The drawable is resolved immediately through the stored context, and the resolved
            // drawable is stored in params.
            params.icon = params.context.getDrawable(icon);
            return this;
        }

        public IconBuilder setMessage(@StringRes int messageId) {
            params.message = params.context.getText(messageId);
            return this;
        }

        public IconBuilder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public IconBuilder setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // The default confirm colour, blue_common, is resolved before delegating.
            int confirmColor = ContextCompat.getColor(params.context, R.color.blue_common);
            setConfirmButton(text, listener, confirmColor);
            return this;
        }

        public IconBuilder setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener, @ColorInt int color) {
            params.confirmText = text;
            params.confirmListener = listener;
            params.confirmColor = color;
            return this;
        }

        public IconBuilder setShowClose(boolean showClose) {
            params.showClose = showClose;
            return this;
        }

        public IconBuilder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        /**
         * Creates and shows in one step, returning the dialog for later dismissal.
         */
        public ZTBIconDialog show() {
            ZTBIconDialog dialog = this.create();
            dialog.show();
            return dialog;
        }
    }

    static void applyParams(ZTBIconDialog dialog, IconParams params) {
        dialog.bindParams(params);
    }
}
