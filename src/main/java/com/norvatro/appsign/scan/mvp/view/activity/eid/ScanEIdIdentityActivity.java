/*
 * Personal e-ID identity picker built on the shared select-identity screen. Confirming a selection
 * forwards the scanned QR action and the chosen identity to the e-ID confirm page; showNotice does
 * nothing here.
 */
package com.norvatro.appsign.scan.mvp.view.activity.eid;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.scan.mvp.model.eid.ScanEIdIdentityModel;
import com.norvatro.appsign.scan.mvp.presenter.eid.ScanEIdIdentityPresenter;
import com.norvatro.appsign.scan.mvp.view.activity.ScanSelectIdentityActivity;

import app.contract.SignModel;
import router.Router;

/**
 * desc: 个人e证通选择身份
 */
@Route(path = "/scan/ScanEIdIdentityActivity")
public class ScanEIdIdentityActivity extends
    ScanSelectIdentityActivity<ScanEIdIdentityPresenter> implements SignModel {

    @Override
    public void confirmSelection() {
        // The extra keys "qrCodeInfo" and "identity" must match those read by the confirm page's
        // generated injector, or its fields stay null.
        Router.getInstance()
            .build("/scan/ScanEIdConfirmActivity")
            .withSerializable("qrCodeInfo", qrCodeActionBean)
            .withSerializable("identity", selectedIdentity).navigation();

    }

    /**
     * 初始化Contract
     */
    @Override
    public void initContract() {
        // The presenter is built with this activity as its view, so its callbacks land on this
        // class.
        mPresenter = new ScanEIdIdentityPresenter(new ScanEIdIdentityModel(), this);
    }

    @Override
    public void showNotice(String notices) {
    }
}
