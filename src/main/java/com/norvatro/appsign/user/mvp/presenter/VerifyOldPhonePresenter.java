/*
 * Checks a mobile number and SMS code through the model's fetchPasswordRetrieve and passes the
 * resulting AccountRetrieveBean to the view's showPasswordRetrieve. Loading is hidden first on
 * both success and failure. A failure is shown as a message produced by ZTBExceptionHelper, and
 * the subscription is handed to addSubscribe.
 */
package com.norvatro.appsign.user.mvp.presenter;

import app.ui.contract.PasswordRetrieveApi;
import app.ui.contract.PasswordRetrieveView;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.user.bean.AccountRetrieveBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class VerifyOldPhonePresenter extends BasePresenter<PasswordRetrieveApi, PasswordRetrieveView> {

    public VerifyOldPhonePresenter(PasswordRetrieveApi model, PasswordRetrieveView rootView) {
        super(model, rootView);
    }

    public void verifyOldPhone(String mobile, String smsCode) {
        // The mobile number and code reach the model exactly as given, with no local check on
        // either before the request.
        addSubscribe(mModel.fetchPasswordRetrieve(mobile, smsCode)
                .subscribeWith(new DisposableSubscriber<AccountRetrieveBean>() {
                    @Override
                    public void onNext(AccountRetrieveBean accountRetrieveBean) {
                        mRootView.hideLoading();
                        mRootView.showPasswordRetrieve(accountRetrieveBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // On failure the view gets only the converted message text, not the bean.
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
