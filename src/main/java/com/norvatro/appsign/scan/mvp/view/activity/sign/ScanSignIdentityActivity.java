/*
 * Signing screen built on the shared identity-selection activity. It swaps in a sign presenter and
 * model and relabels the confirm button. When the base class supplies a phone number, it submits
 * the scanned action together with the chosen identity for signing.
 */
package com.norvatro.appsign.scan.mvp.view.activity.sign;

import signidentity.ScanSignIdentityView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.mvp.model.sign.ScanSignIdentityModel;
import com.norvatro.appsign.scan.mvp.presenter.sign.ScanSignIdentityPresenter;
import com.norvatro.appsign.scan.mvp.view.activity.ScanSelectIdentityActivity;

@Route(path = "/scan/ScanSignIdentityActivity")
public class ScanSignIdentityActivity extends ScanSelectIdentityActivity<ScanSignIdentityPresenter>
        implements ScanSignIdentityView {

    @Override
    public void initContract() {
        // The activity itself is handed to the presenter as its ScanSignIdentityView.
        mPresenter = new ScanSignIdentityPresenter(new ScanSignIdentityModel(), this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.registerText.setText(R.string.scan_confrim_sign);
    }

    @Override
    public void showNotice(String phone) {
        // Unlike revocation, this sends the continue id and the certificate code from
        // scanConfirmBean rather than the cert serial and id-number hash, so scanConfirmBean must
        // also be non-null here.
        mPresenter.submitSignIdentity(qrCodeActionBean.getActionId(), qrCodeActionBean.getActionType(),
                qrCodeActionBean.getPlatformCode(), selectedIdentity.getCurrentUserType(),
                selectedIdentity.getOrgId(), phone, qrCodeActionBean.getContinueId(),
                qrCodeActionBean.getSignOriVal(), qrCodeActionBean.getBusinessType(), scanConfirmBean.getCertCode());
    }
}
