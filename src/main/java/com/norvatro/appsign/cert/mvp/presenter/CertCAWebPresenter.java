/*
 * Submits a CA web certificate application through the apply model. submitCaApplication forwards
 * its seven fields to submitApplication and registers the returned subscriber with addSubscribe.
 */
package com.norvatro.appsign.cert.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.cert.api2.CertApplyApi;
import app.cert.api2.CertBaseView;

/**
 * @Description 提交CA WEB证书申请页面
 */
public class CertCAWebPresenter extends BasePresenter<CertApplyApi, CertBaseView> {


    public CertCAWebPresenter(CertApplyApi model, CertBaseView rootView) {
        super(model, rootView);
    }

    public void submitCaApplication(String organ, String certCode, String account, String usbEncrypt,
                                    String usbRemark, String caUserName, String caUserAddr) {
        // The argument order must match submitApplication: organ, certCode, account, usbEncrypt,
        // usbRemark, caUserName, caUserAddr. All seven are Strings, so swapping two of them still
        // compiles with no warning.
        addSubscribe(mModel.submitApplication(organ, certCode, account, usbEncrypt, usbRemark, caUserName, caUserAddr)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean data) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }
}
