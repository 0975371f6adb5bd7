/*
 * Presenter for passcode maintenance screens. Each public method starts one request on the
 * CertStatusApi model, registers the subscription through addSubscribe, and reports back to the
 * CertStatusView. modifyPassword, resetPassword and verifyOldPassword share the same handling. On
 * a result the view hides loading and gets onRetry; on an error, ZTBExceptionHelper maps the error
 * and showFailure displays it. sendSmsCode differs: its result is ignored, and errors go to
 * showMessage instead of showFailure. Loading is only hidden here, never shown.
 */
package com.norvatro.appsign.cert.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.cert.api2.CertStatusApi;
import app.cert.api2.CertStatusView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class ModifyPasswordPresenter extends BasePresenter<CertStatusApi, CertStatusView> {
    public ModifyPasswordPresenter(CertStatusApi model, CertStatusView rootView) {
        super(model, rootView);
    }


    /**
     * 修改口令密码
     *
     * @param oldPeriod  旧口令
     * @param currPeriod 新口令
     */
    public void modifyPassword(String oldPeriod, String currPeriod) {
        // The old and new passcodes go to queryStatus in that order. The ZTBHttpResult body is
        // never read, so any delivered item leads to onRetry.
        addSubscribe(mModel.queryStatus(oldPeriod, currPeriod).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                mRootView.onRetry();
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showFailure(ZTBExceptionHelper.handleException(t));
            }

            // Completion needs no work because the view was already updated in onNext or onError.
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 发送短信
     *
     * @param pin 口令
     */
    public void sendSmsCode(String pin) {
        // fetchStatus takes only the passcode. A successful result triggers no view call; only a
        // failure hides loading and shows a message.
        addSubscribe(mModel.fetchStatus(pin).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {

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
     * 重置口令密码
     *
     * @param pin 口令
     */
    public void resetPassword(String pin) {
        // queryStatusById receives only the passcode, and the result and error paths match
        // modifyPassword.
        addSubscribe(mModel.queryStatusById(pin).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                mRootView.onRetry();
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showFailure(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 验证口令输入正确性
     *
     * @param pin 口令
     */
    public void verifyOldPassword(String pin, String period) {
        // pin and period go to checkStatus in that order. onNext calls onRetry without looking at
        // the payload.
        addSubscribe(mModel.checkStatus(pin, period).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                mRootView.onRetry();
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showFailure(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
