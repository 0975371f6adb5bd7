/*
 * Fetches the signed-in user's info for the user home screen through the shared public service;
 * the injected SettingsApi model is not used here. On success the loading indicator is hidden and
 * the profile is shown, and on failure ZTBExceptionHelper turns the exception into message text.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.ui.contract.SettingsApi;
import app.ui.contract.ProfileView;

/**
 * 用户主页 Presenter
 */
public class MyPresenter extends BasePresenter<SettingsApi, ProfileView> {

    public MyPresenter(SettingsApi model, ProfileView view) {
        super(model, view);
    }

    public void loadUserInfo() {
        // subscribeWith returns the same subscriber it was given, so addSubscribe from
        // BasePresenter receives the handle for this request. Each call subscribes again.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo().subscribeWith(new DisposableSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                mRootView.hideLoading();
                mRootView.showUserProfile(userInfo);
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
}
