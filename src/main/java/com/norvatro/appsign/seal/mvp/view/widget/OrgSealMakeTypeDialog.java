/*
 * Bottom-anchored dialog offering three ways to provide an organization seal: making it, scanning
 * it, or uploading it. The make option dismisses and routes straight to its screen. The scan and
 * upload options dismiss and then show an alert that routes only when its confirm button is
 * pressed. Each route passes orgInfo as a serializable extra under the key "orgInfo", and
 * applyWindowLayout replaces the base sizing with a full-width bottom sheet.
 */
package com.norvatro.appsign.seal.mvp.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import app.seal.binding.OrgMakeTypeBinding;

import router.Router;

import dialog.BaseDialog;

public class OrgSealMakeTypeDialog extends BaseDialog {
    OrgMakeTypeBinding binding;
    /**
     * Passed unchanged to whichever seal screen the user picks.
     */
    private OrgInfoBean orgInfo;

    public OrgSealMakeTypeDialog(Context context, OrgInfoBean orgInfo) {
        super(context);
        this.orgInfo = orgInfo;
    }

    @Override
    protected View createContentView() {
        binding = OrgMakeTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void applyWindowLayout(int width, int height) {
        // The width and height arguments are ignored; placement and size come entirely from the
        // settings below.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The MATCH_PARENT width set here is then overwritten by lp.width, which uses the screen
        // width from getScreenWidth truncated to int.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.widget_dialog_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) getScreenWidth(getContext());
        window.setAttributes(lp);
        // The dialog closes on the back button and on touches outside the window.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void bindListeners() {
        binding.closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.makeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before navigating keeps this sheet from staying on top of the new
                // screen.
                dismiss();
                Router.getInstance().build("/seal/OrgMakeSealActivity")
                        .withSerializable("orgInfo", orgInfo)
                        .navigation();
            }
        });
        binding.scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // getContext() still works after dismiss because the dialog object keeps its
                // context. The title and message come from the seal module's resources and the
                // confirm label from the common module's. Navigation happens only inside the
                // positive button's callback.
                new ZTBAlertDialog.AlertBuilder(getContext())
                        .setTitle(getContext().getString(com.norvatro.appsign.seal.R.string.seal_please_scan_org_seal))
                        .setMessage(getContext().getString(com.norvatro.appsign.seal.R.string.seal_scan_org_seal_tips))
                        .setPositiveButton(getContext().getString(com.norvatro.appsign.common.R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Router.getInstance().build("/seal/OrgScanSealActivity")
                                        .withSerializable("orgInfo", orgInfo)
                                        .navigation();
                            }
                        }).show();
            }
        });
        binding.uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Same two-step flow as scanning, but the confirm button leads to the upload
                // screen.
                new ZTBAlertDialog.AlertBuilder(getContext())
                        .setTitle(getContext().getString(com.norvatro.appsign.seal.R.string.seal_please_upload_org_seal))
                        .setMessage(getContext().getString(com.norvatro.appsign.seal.R.string.seal_upload_org_seal_tips))
                        .setPositiveButton(getContext().getString(com.norvatro.appsign.common.R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Router.getInstance().build("/seal/OrgUploadSealActivity")
                                        .withSerializable("orgInfo", orgInfo)
                                        .navigation();
                            }
                        }).show();
            }
        });
    }
}
