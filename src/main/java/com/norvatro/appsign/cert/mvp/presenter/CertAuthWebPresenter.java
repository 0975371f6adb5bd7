/*
 * Drives the certificate authorization screen through two separate requests on the payment model:
 * submitting an authorization order and querying the pay result for an account. Each call builds a
 * DisposableSubscriber and registers it with addSubscribe. On failure, each hides loading and
 * passes the converted throwable to showMessage.
 */
package com.norvatro.appsign.cert.mvp.presenter;

import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.cert.api2.CertPaymentApi;
import app.cert.api2.PayResultView;

/**
 * @Description 证书授权页
 */
public class CertAuthWebPresenter extends BasePresenter<CertPaymentApi, PayResultView> {


    public CertAuthWebPresenter(CertPaymentApi model, PayResultView rootView) {
        super(model, rootView);
    }

    public void submitCertAuth(String orgId, String certCode, String caAccount, String accountId) {
        // The four arguments go to submitOrder in the order received. This presenter does not
        // chain queryPayResult after a successful submit, so any follow-up query has to be started
        // separately.
        addSubscribe(mModel.submitOrder(orgId, certCode, caAccount, accountId).subscribeWith(new DisposableSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean data) {

            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));


    }


    /**
     * 查询支付结果
     */
    public void queryPayResult(String accountId) {
        addSubscribe(mModel.queryPayResult(accountId).subscribeWith(new DisposableSubscriber<PayResultBean>() {
            @Override
            public void onNext(PayResultBean data) {
                // Loading is hidden first, so showPayResult runs with the indicator already
                // cleared.
                mRootView.hideLoading();
                mRootView.showPayResult(data);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
