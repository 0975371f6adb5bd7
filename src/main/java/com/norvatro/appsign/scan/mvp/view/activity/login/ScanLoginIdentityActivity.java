/*
 * Sends a login request for the scanned QR action as the chosen identity, reusing the parent
 * selection screen with a login-specific confirm label. When showNotice receives a password, it
 * sends the QR action fields, the selected identity's user type and org id, and the password to
 * the presenter. Unlike the encryption and message-sign requests, this request carries no sign
 * original value and no certificate code.
 */
package com.norvatro.appsign.scan.mvp.view.activity.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.mvp.model.login.ScanLoginIdentityModel;
import com.norvatro.appsign.scan.mvp.presenter.login.ScanLoginIdentityPresenter;
import com.norvatro.appsign.scan.mvp.view.activity.ScanSelectIdentityActivity;

import logincontract.LoginIdentityView;

@Route(path = "/scan/ScanLoginIdentityActivity")
public class ScanLoginIdentityActivity extends ScanSelectIdentityActivity<ScanLoginIdentityPresenter> implements LoginIdentityView {


    @Override
    public void initContract() {
        mPresenter = new ScanLoginIdentityPresenter(new ScanLoginIdentityModel(), this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.registerText.setText(R.string.scan_confirm_login);
    }

    @Override
    public void showNotice(String passWord) {
        // The business type goes last, directly after the password.
        mPresenter.submitLoginIdentity(qrCodeActionBean.getActionId(), qrCodeActionBean.getActionType(), qrCodeActionBean.getPlatformCode(),
                selectedIdentity.getCurrentUserType(), selectedIdentity.getOrgId(), passWord, qrCodeActionBean.getBusinessType());
    }

}
