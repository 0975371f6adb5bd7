/*
 * Presenter for the cancel-account screen. It asks the shared public service, not its PaymentApi
 * model, for SMS info and passes the SmsBean to the view's sendSms. On failure it hides loading
 * and shows a converted error message.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.ui.contract.PaymentApi;
import app.ui.contract.SmsSendView;

/**
 *  Module :  注销账号界面
 */

public class CancelAccountPresenter extends BasePresenter<PaymentApi,SmsSendView> {

    public CancelAccountPresenter(PaymentApi mModel, SmsSendView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * No phone number or code is passed here; the request is built entirely by getSmsInfo, and the
     * subscription is tracked through addSubscribe.
     */
    public void sendCancelAccountSms() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getSmsInfo()
                .subscribeWith(new DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onNext(SmsBean data) {
                        mRootView.hideLoading();
                       mRootView.sendSms(data);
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
