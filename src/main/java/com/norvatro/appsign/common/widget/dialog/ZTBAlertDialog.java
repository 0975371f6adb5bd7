/*
 * A two-button alert dialog assembled through AlertBuilder. The builder's setters fill a private
 * AlertParams; create makes the dialog and binds those params onto its views, and show does the
 * same and then displays it. bindParams hides any title, message or button whose text is empty, so
 * a one-button alert needs only one button setter. A click dismisses the dialog and then calls the
 * matching DialogInterface listener. The window gravity also comes from the params and is bottom
 * by default.
 */
package com.norvatro.appsign.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.binding.AlertDialogBinding;

import com.norvatro.appsign.common.R;

import dialog.BaseDialog;

public class ZTBAlertDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set once by bindParams. Because the constructor is private, every instance gets its params
     * from AlertBuilder.create.
     */
    private AlertParams params;

    AlertDialogBinding binding;

    private ZTBAlertDialog(Context context) {
        super(context);
    }

    private void bindParams(AlertParams params) {
        this.params = params;
        binding.tvTitle.setText(params.title);
        binding.tvContent.setText(params.message);
        // The message colour stays the col_333 default resolved in AlertParams.
        binding.tvContent.setTextColor(params.messageColor);
        binding.tvSure.setText(params.positiveText);
        binding.tvCancel.setText(params.negativeText);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        binding.tvContent.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        binding.tvContent.setGravity(params.gravity);
        binding.tvSure.setVisibility(TextUtils.isEmpty(params.positiveText) ? View.GONE : View.VISIBLE);
        binding.tvCancel.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        // The divider follows the negative button, so it disappears together with the button when
        // there is no cancel text.
        binding.viewLine.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        // A button that was never set has colour 0, but that button is hidden by the visibility
        // checks above.
        binding.tvSure.setTextColor(params.positiveColor);
        binding.tvCancel.setTextColor(params.negativeColor);
        // Back-press and outside-touch cancelling both follow the one cancelable flag, which is
        // false by default.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @Override
    protected int getWindowGravity() {
        // Returns Gravity.BOTTOM unless setWindowGravity changed it. params is null before
        // bindParams, so this works only once the builder has bound them.
        return params.windowGravity;
    }

    @Override
    protected View createView() {
        binding = AlertDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindListeners() {
        binding.tvSure.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses, even when no listener is set. The listener then gets this dialog,
        // with the clicked view's id as its which argument rather than a DialogInterface button
        // constant.
        dismiss();
        if (v.getId() == R.id.tv_sure) {
            if (params.positiveListener != null) {
                params.positiveListener.onClick(this, v.getId());
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (params.negativeListener != null) {
                params.negativeListener.onClick(this, v.getId());
            }
        }
    }

    /**
     * AlertBuilder设置参数
     */
    private static class AlertParams {
        /**
         * Used both to construct the dialog and to resolve text and colour resources in the
         * builder.
         */
        Context context;
        public boolean cancelable = false;
        public CharSequence message;
        public int messageColor;
        public CharSequence title;
        /**
         * Aligns the message text; windowGravity below places the whole dialog window.
         */
        public int gravity = Gravity.CENTER;

        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        /**
         * Holds a resolved colour int, not a resource id.
         */
        public int positiveColor;

        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public int negativeColor;
        public int windowGravity = Gravity.BOTTOM;

        public AlertParams(Context context) {
            this.context = context;
            this.messageColor = ContextCompat.getColor(context, R.color.col_333);
        }
    }

    /**
     * Used by create to bind a builder's params onto a newly made dialog.
     */
    static void applyParams(ZTBAlertDialog dialog, AlertParams params) {
        dialog.bindParams(params);
    }

    public static class AlertBuilder {
        private final AlertParams params;

        public AlertBuilder(Context context) {
            this.params = new AlertParams(context);
        }

        /**
         * Each call makes a new dialog that shares this builder's params. Texts, colours and
         * visibility are copied to views here, but listeners and window gravity are read from
         * params later, so setters called after create still change them.
         */
        public ZTBAlertDialog create() {
            ZTBAlertDialog dialog = new ZTBAlertDialog(params.context);
            ZTBAlertDialog.applyParams(dialog, params);
            return dialog;
        }

        /**
         * String-resource overloads resolve the text at once through the stored context.
         */
        public AlertBuilder setMessage(@StringRes int message) {
            params.message = params.context.getText(message);
            return this;
        }

        public AlertBuilder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public AlertBuilder setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener, R.color.col_333);
            return this;
        }

        public AlertBuilder setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener, @ColorRes int negativeColor) {
            params.negativeText = params.context.getText(textId);
            params.negativeListener = listener;
            params.negativeColor = ContextCompat.getColor(params.context, negativeColor);
            return this;
        }

        public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener, R.color.col_333);
            return this;
        }

        public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener, @ColorRes int negativeColor) {
            params.negativeText = text;
            params.negativeListener = listener;
            params.negativeColor = ContextCompat.getColor(params.context, negativeColor);
            return this;
        }

        /**
         * The default positive colour, blue_common, is resolved here before delegating.
         */
        public AlertBuilder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            int positiveColor = ContextCompat.getColor(params.context, R.color.blue_common);
            setPositiveButton(textId, listener, positiveColor);
            return this;
        }

        public AlertBuilder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener, @ColorInt int positiveColor) {
            params.positiveText = params.context.getText(textId);
            params.positiveListener = listener;
            params.positiveColor = positiveColor;
            return this;
        }

        public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            int positiveColor = ContextCompat.getColor(params.context, R.color.blue_common);
            setPositiveButton(text, listener, positiveColor);
            return this;
        }

        public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener, @ColorInt int positiveColor) {
            params.positiveText = text;
            params.positiveListener = listener;
            params.positiveColor = positiveColor;
            return this;
        }

        /**
         * Accepts any Gravity value for the window; BOTTOM if never called.
         */
        public AlertBuilder setWindowGravity(int windowGravity) {
            params.windowGravity = windowGravity;
            return this;
        }

        public AlertBuilder setTitle(@StringRes int title) {
            params.title = params.context.getText(title);
            return this;
        }

        public AlertBuilder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        /**
         * Creates and shows in one step, returning the dialog so the caller can dismiss it later.
         */
        public ZTBAlertDialog show() {
            ZTBAlertDialog dialog = this.create();
            dialog.show();
            return dialog;
        }

    }
}
