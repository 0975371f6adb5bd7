/*
 * Supports payment verification for an organisation. It loads the organisation's info, then
 * queries a payment either by order number or by a code paired with an order id. Organisation info
 * comes from the org service in ZTBServiceProvider, while both payment queries go through the
 * bound PaymentQueryApi. Every outcome is reported to the PaymentView.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import app.org.api2.PaymentQueryApi;
import app.org.api2.PaymentView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgVerifyPaymentPresenter extends BasePresenter<PaymentQueryApi, PaymentView> {
    public OrgVerifyPaymentPresenter(PaymentQueryApi paymentQueryApi, PaymentView paymentView) {
        super(paymentQueryApi, paymentView);
    }

    /**
     * The cid argument is passed as the organisation id to getOrgInfo. The result goes to
     * showOrgInfo.
     */
    public void loadPaymentInfo(String cid) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(cid).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onNext(OrgInfoBean orgInfoBean) {
                mRootView.hideLoading();
                mRootView.showOrgInfo(orgInfoBean);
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
     * Looks up by order number alone and shows the result through showPayment.
     */
    public void queryPayment(String orderNo) {
        addSubscribe(mModel.loadPaymentById(orderNo).subscribeWith(new DisposableSubscriber<OrgQueryPaymentBean>() {
            @Override
            public void onNext(OrgQueryPaymentBean bean) {
                mRootView.hideLoading();
                mRootView.showPayment(bean);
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
     * Looks up by code and order id together and shows the result through showPaymentDetail.
     * Failures here use showErrorConfirmDialog, while the other two queries use showMessage.
     */
    public void queryPaymentByCode(String code, String orderId) {
        addSubscribe(mModel.loadPayment(code, orderId).subscribeWith(new DisposableSubscriber<OrgQueryPaymentBean>() {
            @Override
            public void onNext(OrgQueryPaymentBean bean) {
                mRootView.hideLoading();
                mRootView.showPaymentDetail(bean);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
