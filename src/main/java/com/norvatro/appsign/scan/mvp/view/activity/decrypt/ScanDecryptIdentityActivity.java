/*
 * Identity picker for decryption. It reuses the shared select-identity screen and relabels its
 * register button as the decrypt confirmation. When showNotice is called, it submits the scanned
 * QR action and the chosen identity to the decrypt presenter.
 */
package com.norvatro.appsign.scan.mvp.view.activity.decrypt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.mvp.model.decrypt.ScanDecryptIdentityModel;
import com.norvatro.appsign.scan.mvp.presenter.decrypt.ScanDecryptIdentityPresenter;
import com.norvatro.appsign.scan.mvp.view.activity.ScanSelectIdentityActivity;

import app.image.loader.ImageLoaderContract;

/**
 * desc: 加解密选择身份
 */
@Route(path = "/scan/ScanDecryptIdentityActivity")
public class ScanDecryptIdentityActivity extends
    ScanSelectIdentityActivity<ScanDecryptIdentityPresenter> implements ImageLoaderContract {

    /**
     * 初始化Contract
     */
    @Override
    public void initContract() {
        // The presenter gets this activity as its view, so its results come back through callbacks
        // such as showNotice.
        mPresenter = new ScanDecryptIdentityPresenter(new ScanDecryptIdentityModel(), this);
    }

    @Override
    public void initView() {
        super.initView();

        // Set after super.initView so this label is the one left on the button.
        binding.registerText.setText(R.string.scan_confirm_decode);
    }

    @Override
    public void showNotice(String notices) {
        // The received notices string is passed on unchanged as the sixth argument, between the
        // org id and the encryption certificate serial; the other values come from
        // qrCodeActionBean and selectedIdentity.
        mPresenter.submitDecryptIdentity(qrCodeActionBean.getActionId(),
            qrCodeActionBean.getActionType(),
            qrCodeActionBean.getPlatformCode(),
            selectedIdentity.getCurrentUserType(), selectedIdentity.getOrgId(),
            notices, qrCodeActionBean.getEncCertSn(), qrCodeActionBean.getIdNumberMD5(),
            qrCodeActionBean.getSignOriVal(), qrCodeActionBean.getBusinessType());
    }

}
