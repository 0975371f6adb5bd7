/*
 * A bottom-anchored dialog with a save row and a cancel row, wired through BaseDialog's
 * createView, bindListeners and initWindow hooks. Tapping save calls onConfirm, an empty hook that
 * subclasses can override, and a tap on either row then dismisses the dialog.
 */
package com.norvatro.appsign.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.binding.BottomDialogBinding;

import com.norvatro.appsign.common.R;

import dialog.BaseDialog;

public class ImageBottomDialog extends BaseDialog implements View.OnClickListener {

    BottomDialogBinding binding;

    public ImageBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // binding stays null until BaseDialog calls createView, and both bindListeners and
        // setContent need it.
        binding = BottomDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindListeners() {
        binding.tvSave.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    protected void initWindow(int w, int h) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加动画
        window.setWindowAnimations(R.style.widget_dialog_bottom);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width set just above is then replaced by the screen width in pixels from
        // getScreenWidth.
        attributes.width = (int) getScreenWidth(getContext());
        window.setAttributes(attributes);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public ImageBottomDialog setContent(String text) {
        binding.tvSave.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the save row runs onConfirm; dismiss follows for either row.
        if (v.getId() == R.id.tvSave) {
            onConfirm();
        }
        dismiss();
    }

    public void onConfirm() {

    }
}
