/*
 * Dialog that shows which organization authorizations have expired and lets the user choose one to
 * renew. bindListeners shows up to three sections based on flags in orgInfo and the expiry
 * booleans in authTimeDetail. Each section's renew text reports an ApplyType constant to the
 * optional listener and then dismisses the dialog. The listener must be set through setListener
 * before a click for the choice to be delivered.
 */
package com.norvatro.appsign.seal.mvp.view.widget;

import android.content.Context;
import android.view.View;

import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import constant.ApplyType;

import app.seal.binding.AuthExpiredDialogBinding;

import dialog.BaseDialog;

public class OrgSealListAuthExpiredDialog extends BaseDialog {
    /**
     * Created in createContentView; bindListeners dereferences it, so it relies on
     * createContentView having run first.
     */
    AuthExpiredDialogBinding binding;
    private OrgInfoBean orgInfo;
    private OrgAuthTimeDetail authTimeDetail;
    private AuthSelectListener listener;

    public OrgSealListAuthExpiredDialog(Context context, OrgInfoBean orgInfo, OrgAuthTimeDetail authTimeDetail) {
        super(context);
        this.orgInfo = orgInfo;
        this.authTimeDetail = authTimeDetail;
    }

    @Override
    protected int getWidthPercent() {
        return 100;
    }

    @Override
    protected int getHeightPercent() {
        return 80;
    }

    @Override
    protected View createContentView() {
        binding = AuthExpiredDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindListeners() {
        // Sections keep their layout-default visibility unless a condition matches. orgInfo and
        // authTimeDetail must be non-null here. Both the main and legal sections require
        // getIsOrgManager() to equal "01".
        if ("01".equals(orgInfo.getIsOrgManager()) && authTimeDetail.getMainManagerIsExpired()) {
            binding.mainView.setVisibility(View.VISIBLE);
        }
        if ("01".equals(orgInfo.getIsOrgManager()) && authTimeDetail.getLegalSealIsExpired()) {
            binding.legalView.setVisibility(View.VISIBLE);
        }
        // The group section needs the group flag "01" and an expired manager authorization, and is
        // suppressed when the org flag is also "01". So a user with both flags set sees only the
        // main and legal sections.
        if ("01".equals(orgInfo.getIsGroupManager()) && authTimeDetail.getManagerIsExpired()) {
            if (!"01".equals(orgInfo.getIsOrgManager())) {
                binding.groupView.setVisibility(View.VISIBLE);
            }
        }
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.updateMainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the click just closes the dialog.
                if (listener != null) {
                    listener.onOptionSelected(ApplyType.MAIN_MANAGER);
                }
                dismiss();
            }
        });
        binding.updateLegalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionSelected(ApplyType.LEGAL_SEAL);
                }
                dismiss();
            }
        });
        binding.updateGroupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionSelected(ApplyType.GROUP_MANAGER);
                }
                dismiss();
            }
        });
    }

    public void setListener(AuthSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onOptionSelected receives one of ApplyType.MAIN_MANAGER, LEGAL_SEAL or GROUP_MANAGER.
     */
    public interface AuthSelectListener {
        void onOptionSelected(String type);
    }
}
