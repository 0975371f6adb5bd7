/*
 * Presenter for the account security screen that connects the third-party-account model to its
 * view. Each public method subscribes to one model stream and hands the disposable to
 * addSubscribe. On success or failure it hides the loading indicator first and then updates the
 * view. Messages come from a string resource on success and from ZTBExceptionHelper's conversion
 * of the throwable on failure; onComplete does nothing in any handler.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.ThirdAccountBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.ThirdAccountApi;
import app.ui.contract.ThirdAccountView;

/**
 *  Module :   账号安全界面
 */

public class AccountSecurityPresenter extends BasePresenter<ThirdAccountApi,ThirdAccountView> {

    /**
     * Model and view are passed straight to BasePresenter, and the methods below reach them as
     * mModel and mRootView.
     */
    public AccountSecurityPresenter(ThirdAccountApi mModel, ThirdAccountView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * Loads the bound third-party accounts and passes the list to showThirdAccounts unchanged.
     */
    public void loadThirdAccounts() {
        addSubscribe(mModel.fetchThirdAccounts()
                .subscribeWith(new DisposableSubscriber<List<ThirdAccountBean>>() {
                    @Override
                    public void onNext(List<ThirdAccountBean> data) {
                        mRootView.hideLoading();
                        mRootView.showThirdAccounts(data);
                    }

                    // A failure is reported twice: handleException converts the throwable once for
                    // showError and again for showMessage.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Sends qqCode and wxCode to bindThirdAccount. The response body is ignored, and success is
     * shown as the bind-success string resolved through the view's activity.
     */
    public void bindAccount(String qqCode, String wxCode) {
        addSubscribe(mModel.bindThirdAccount(qqCode,wxCode)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult data) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.user_bind_success));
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
     * Unbinds by thirdPartyCode. As in bindAccount, only the success string or the converted error
     * reaches the view, and the account list is not reloaded here.
     */
    public void unbindAccount(String thirdPartyCode) {
        addSubscribe(mModel.unbindThirdAccount(thirdPartyCode)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult value) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.user_unbind_success));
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
