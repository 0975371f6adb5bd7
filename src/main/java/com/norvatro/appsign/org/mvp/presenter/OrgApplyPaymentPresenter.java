/*
 * Queries an organization's payment record, filtered by business type, order number and bill
 * number, and shows the single resulting bean. Both success and failure hide the loading indicator
 * first. Failures show a message converted by ZTBExceptionHelper.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import app.org.api2.PaymentApi;
import app.org.api2.PaymentRecordView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgApplyPaymentPresenter extends BasePresenter<PaymentApi, PaymentRecordView> {

    public OrgApplyPaymentPresenter(PaymentApi orgAuthApi, PaymentRecordView paymentRecordView) {
        super(orgAuthApi, paymentRecordView);
    }

    /**
     * 根据组织id 查询缴费记录
     */
    public void queryPaymentInfo(String orgId, String bizType, String orderNo, String billNum) {
        // The presenter does no checking of the four filters, so null or empty values reach the
        // model as given.
        addSubscribe(((PaymentApi) mModel).loadPaymentRecords(orgId, bizType, orderNo, billNum).subscribeWith(new DisposableSubscriber<OrgQueryPaymentBean>() {
            @Override
            public void onNext(OrgQueryPaymentBean orgQueryPaymentBean) {
                mRootView.hideLoading();
                mRootView.showPaymentRecord(orgQueryPaymentBean);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
