/*
 * Revocation screen built on the shared identity-selection activity. It wires a revoke presenter
 * and model and relabels the confirm button. When the base class calls showNotice with a phone
 * number, it forwards the scanned QR action's fields, with the chosen identity's user type and org
 * id, to the revoke submission.
 */
package com.norvatro.appsign.scan.mvp.view.activity.revoke;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.mvp.model.revoke.ScanRevokeIdentityModel;
import com.norvatro.appsign.scan.mvp.presenter.revoke.ScanRevokeIdentityPresenter;
import com.norvatro.appsign.scan.mvp.view.activity.ScanSelectIdentityActivity;

import revokeidentity.ScanRevokeIdentityView;

@Route(path = "/scan/ScanRevokeIdentityActivity")
public class ScanRevokeIdentityActivity extends ScanSelectIdentityActivity<ScanRevokeIdentityPresenter> implements ScanRevokeIdentityView {

    @Override
    public void initContract() {
        // Assigns the presenter field declared by the base class, passing this activity so results
        // come back through ScanRevokeIdentityView.
        mPresenter = new ScanRevokeIdentityPresenter(new ScanRevokeIdentityModel(), this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.registerText.setText(R.string.scan_confirm_clear_seal);
    }

    @Override
    public void showNotice(String phone) {
        // Reads qrCodeActionBean and selectedIdentity from the base class, so both must be set
        // before this runs or the call throws a NullPointerException.
        mPresenter.submitRevokeIdentity(qrCodeActionBean.getActionId(), qrCodeActionBean.getActionType(),
                qrCodeActionBean.getPlatformCode(), selectedIdentity.getCurrentUserType(),
                selectedIdentity.getOrgId(), phone, qrCodeActionBean.getSignCertSn(),
                qrCodeActionBean.getIdNumberMD5(), qrCodeActionBean.getSignOriVal(),
                qrCodeActionBean.getBusinessType());
    }
}
