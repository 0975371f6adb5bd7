/*
 * Handles SMS-code screens tied to an order. requestSmsCode gets SMS information from the public
 * service and passes it to the view. submitVerifyCode sends an order id and SMS code to the
 * model's queryOrder, and checkVerifyCode sends the same pair to refundOrder. The two order calls
 * report failures through showSmsMessage rather than showMessage. Each call hides loading whether
 * it succeeds or fails, and is registered with addSubscribe.
 */
package com.norvatro.appsign.user.mvp.presenter;

import app.ui.contract.OrderQueryApi;
import app.ui.contract.SmsCodeView;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class VerifyCodePresenter extends BasePresenter<OrderQueryApi, SmsCodeView> {


    public VerifyCodePresenter(OrderQueryApi model, SmsCodeView rootView) {
        super(model, rootView);
    }

    /**
     * The request takes no arguments, and the whole SmsBean goes to the view unchanged.
     */
    public void requestSmsCode() {
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().getSmsInfo()
                .subscribeWith(new DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onNext(SmsBean smsBean) {
                        mRootView.hideLoading();
                        mRootView.showSmsCode(smsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

   public void submitVerifyCode(String orderId, String smsCode) {
       addSubscribe(
            mModel.queryOrder(orderId, smsCode).subscribeWith(new DisposableSubscriber<CommonBean>() {
                @Override
                public void onNext(CommonBean commonBean) {
                    mRootView.hideLoading();
                    // The server's message text is shown first, then the whole bean is handed to
                    // the view.
                    mRootView.showMessage(commonBean.getMessage());
                    mRootView.showSaveCommon(commonBean);
                }

                @Override
                public void onError(Throwable e) {
                    mRootView.hideLoading();
                    // Unlike requestSmsCode, errors here go to showSmsMessage, the view's
                    // SMS-specific message method.
                    mRootView.showSmsMessage(ZTBExceptionHelper.handleException(e));
                }

                @Override
                public void onComplete() {

                }
            })
       );
   }

    /**
     * This method calls refundOrder on the model, not a separate check call, and the view gets the
     * result through showUpdateCommon.
     */
    public void checkVerifyCode(String orderId, String smsCode) {
        addSubscribe(
                mModel.refundOrder(orderId, smsCode).subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mRootView.hideLoading();
                        mRootView.showUpdateCommon(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showSmsMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
