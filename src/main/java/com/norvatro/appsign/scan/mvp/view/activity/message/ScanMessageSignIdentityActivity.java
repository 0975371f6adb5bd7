/*
 * Sends a message-signing request for the scanned QR action as the chosen identity, reusing the
 * parent selection screen with a signing-specific confirm label. When showNotice receives a
 * password, it forwards that password to the presenter together with the QR action fields, the
 * selected identity's user type and org id, and the certificate code.
 */
package com.norvatro.appsign.scan.mvp.view.activity.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.mvp.model.message.ScanMessageSignIdentityModel;
import com.norvatro.appsign.scan.mvp.presenter.message.ScanMessageSignIdentityPresenter;
import com.norvatro.appsign.scan.mvp.view.activity.ScanSelectIdentityActivity;

import messagesign.ScanMessageSignIdentityView;

@Route(path = "/scan/ScanMessageSignIdentityActivity")
public class ScanMessageSignIdentityActivity extends ScanSelectIdentityActivity<ScanMessageSignIdentityPresenter> implements ScanMessageSignIdentityView {

    @Override
    public void initContract() {
        mPresenter = new ScanMessageSignIdentityPresenter(new ScanMessageSignIdentityModel(), this);
    }

    @Override
    public void initView() {
        super.initView();
        this.binding.registerText.setText(R.string.scan_confirm_message_sign);

    }

    @Override
    public void showNotice(String passWord) {
        // The order differs from the encryption request: here the platform code comes after the
        // password instead of after the action type, so the order must follow submitMessageSign's
        // signature.
        mPresenter.submitMessageSign(qrCodeActionBean.getActionId(), qrCodeActionBean.getActionType(), selectedIdentity.getCurrentUserType(),
                selectedIdentity.getOrgId(), passWord, qrCodeActionBean.getPlatformCode(), qrCodeActionBean.getSignOriVal(), qrCodeActionBean.getBusinessType(),
                scanConfirmBean.getCertCode());
    }

}
