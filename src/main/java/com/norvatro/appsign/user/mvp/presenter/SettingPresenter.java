/*
 * Backs the account binding screen: listing linked third-party accounts, logging out, and binding
 * or unbinding an account. All calls go through the AccountBindingApi model and report to
 * AccountBindingView. Bind and unbind also take the Switch the user toggled. On success the view
 * refreshes through onBindingChanged and shows a localized string. On failure the switch is set
 * back to the state it had before the toggle.
 */
package com.norvatro.appsign.user.mvp.presenter;

import android.widget.Switch;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.ThirdAccountBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.AccountBindingApi;
import app.ui.contract.AccountBindingView;

/**
 * 账号绑定 Presenter
 * MVP: P 层
 */
public class SettingPresenter extends BasePresenter<AccountBindingApi, AccountBindingView> {

    public SettingPresenter(AccountBindingApi model, AccountBindingView view) {
        super(model, view);
    }

    /**
     * The whole list arrives in one onNext. Failure text is sent to both showError and
     * showMessage.
     */
    public void loadThirdAccounts(){
        addSubscribe(mModel.fetchAccountList().subscribeWith(new DisposableSubscriber<List<ThirdAccountBean>>() {

            @Override
            public void onNext(List<ThirdAccountBean> thirdAccountBeans) {
                mRootView.hideLoading();
                mRootView.showBoundAccounts(thirdAccountBeans);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showError(ZTBExceptionHelper.handleException(e));
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * The content of the ZTBHttpResult is not inspected, so any result delivered through onNext
     * leads to onLogoutSuccess.
     */
    public void logout() {
        addSubscribe(mModel.logoutAccount().subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                mRootView.onLogoutSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * tyOpenId and tyAccountSource are passed to bindAccount as given. The callback captures the
     * Switch reference, so the same widget is updated whenever the reply arrives.
     */
    public void bindThirdAccount(String tyOpenId, String tyAccountSource, Switch switchId) {
        addSubscribe(mModel.bindAccount(tyOpenId, tyAccountSource)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {

                    @Override
                    public void onNext(ZTBHttpResult res) {
                        mRootView.hideLoading();
                        mRootView.onBindingChanged();
                        // The success text is read from resources through the view's activity, so
                        // getActivity has to return a usable activity at this point.
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.user_bind_success));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        // The bind failed, so the switch is unchecked, which undoes the user's
                        // toggle.
                        switchId.setChecked(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Unbinding needs only appId. The callbacks mirror bindThirdAccount but use the opposite
     * switch state.
     */
    public void unbindThirdAccount(String appId, Switch switchId) {
        addSubscribe(mModel.unbindAccount(appId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {

                    @Override
                    public void onNext(ZTBHttpResult res) {
                        mRootView.hideLoading();
                        mRootView.onBindingChanged();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.user_unbind_success));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        // The switch is checked again because the account is still bound after a
                        // failed unbind.
                        switchId.setChecked(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
