/*
 * Sends an encryption request for the scanned QR action on behalf of the chosen identity. The
 * screen setup comes from the parent selection screen, and only the confirm label is changed here.
 * When showNotice receives a password, it combines that password with the inherited QR action
 * fields, the selected identity's user type and org id, and the certificate code, then hands
 * everything to the presenter.
 */
package com.norvatro.appsign.scan.mvp.view.activity.encrypt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.mvp.model.encrypt.ScanEncryptIdentityModel;
import com.norvatro.appsign.scan.mvp.presenter.encrypt.ScanEncryptIdentityPresenter;
import com.norvatro.appsign.scan.mvp.view.activity.ScanSelectIdentityActivity;

import encryptcontract.EncryptIdentityView;

@Route(path = "/scan/ScanEncryptIdentityActivity")
public class ScanEncryptIdentityActivity extends ScanSelectIdentityActivity<ScanEncryptIdentityPresenter> implements EncryptIdentityView {

    @Override
    public void initContract() {
        mPresenter = new ScanEncryptIdentityPresenter(new ScanEncryptIdentityModel(), this);
    }

    @Override
    public void initView() {
        // The parent setup runs first, so the label below is set after it.
        super.initView();
        this.binding.registerText.setText(R.string.scan_confirm_encode);
    }

    @Override
    public void showNotice(String passWord) {
        // The argument order must match submitEncryptIdentity: action id, type, platform code,
        // user type, org id, password, sign original value, business type, certificate code.
        mPresenter.submitEncryptIdentity(qrCodeActionBean.getActionId(), qrCodeActionBean.getActionType(), qrCodeActionBean.getPlatformCode(),
                selectedIdentity.getCurrentUserType(), selectedIdentity.getOrgId(), passWord, qrCodeActionBean.getSignOriVal(),
                qrCodeActionBean.getBusinessType(), scanConfirmBean.getCertCode());
    }


}
