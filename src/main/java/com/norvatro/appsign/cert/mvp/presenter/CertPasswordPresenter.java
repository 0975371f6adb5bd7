/*
 * Supports resetting a certificate password by requesting an SMS code and by checking the current
 * password. The SMS request goes to the public service obtained through
 * ZTBServiceProvider.getInstance(). The password check goes through the model's fetchData. Both
 * register their subscriber with addSubscribe and, on failure, hide loading and show the converted
 * error through showMessage.
 */
package com.norvatro.appsign.cert.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.cert.api2.ZtbDataApi;
import app.cert.api2.SmsCodeView;

/**
 * @Description 证书口令重置页
 */
public class CertPasswordPresenter extends BasePresenter<ZtbDataApi, SmsCodeView> {


    public CertPasswordPresenter(ZtbDataApi model, SmsCodeView rootView) {
        super(model, rootView);
    }

    /**
     * 请求短信验证码
     */
    public void requestSmsCode() {
        // The request takes no arguments, so nothing in this presenter chooses where the code is
        // sent. The returned SmsBean goes to showSmsCode once loading is hidden.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getSmsInfo().subscribeWith(new DisposableSubscriber<SmsBean>() {
            @Override
            public void onNext(SmsBean data) {
                mRootView.hideLoading();
                mRootView.showSmsCode(data);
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
     * 检查原证书口令
     */
    public void checkPassword(String password) {
        // The password is passed to fetchData as received, without trimming or length checks in
        // this presenter.
        addSubscribe(mModel.fetchData(password).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult data) {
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
