/*
 * Builds a bottom sheet with three choices and a close link. Each choice closes the sheet and then
 * moves on by route path. Making by template and signing open their screens directly.
 * Photographing first shows an alert with tips, and only its confirm button opens the scan screen.
 */
package com.norvatro.appsign.seal.mvp.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import app.seal.binding.UserMakeTypeBinding;

import router.Router;

import dialog.BaseDialog;

/**
 * Bottom sheet of the personal seal list: make a seal by template, by photographing one, or by a
 * handwritten signature. The twin of OrgSealMakeTypeDialog for the user's own seals.
 */
public class UserSealMakeTypeDialog extends BaseDialog {
    /**
     * The binding is filled in createContentView and read in bindListeners. Content creation must
     * therefore run first, or the listeners would hit a null binding.
     */
    UserMakeTypeBinding binding;

    public UserSealMakeTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        binding = UserMakeTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The width and height passed in are ignored. The window is pinned to the bottom with the
     * bottom-sheet animation, and its width is then set again to the screen width through the
     * window attributes.
     */
    @Override
    protected void applyWindowLayout(int width, int height) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.widget_dialog_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) getScreenWidth(getContext());
        window.setAttributes(lp);
        // Back and a touch outside both dismiss the sheet, the same as the close link.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void bindListeners() {
        // Each handler dismisses the sheet before it navigates or shows the alert, so the sheet is
        // not left open under the next screen.
        binding.closeText.setOnClickListener(v -> dismiss());
        binding.makeLayout.setOnClickListener(v -> {
            dismiss();
            Router.getInstance().build("/seal/UserMakeSealActivity").navigation();
        });
        binding.scanLayout.setOnClickListener(v -> {
            dismiss();
            // Here, dismissing leads to an alert rather than a screen. Cancelling the alert just
            // leaves the user on the seal list, with no navigation.
            new ZTBAlertDialog.AlertBuilder(getContext())
                    .setTitle(getContext().getString(com.norvatro.appsign.seal.R.string.seal_please_scan_person_seal))
                    .setMessage(getContext().getString(com.norvatro.appsign.seal.R.string.seal_scan_person_seal_tips))
                    .setPositiveButton(getContext().getString(R.string.confirm),
                            (dialog, which) -> Router.getInstance().build("/seal/UserScanSealActivity").navigation())
                    .show();
        });
        binding.signLayout.setOnClickListener(v -> {
            dismiss();
            Router.getInstance().build("/seal/UserSignActivity").navigation();
        });
    }
}
