/*
 * Loads the current user's info for the profile update screen through the shared public service;
 * the injected AddressApi model is not used here. Results reach ProfileUpdateView through
 * onUserInfoUpdated, and failures go to both showError and showMessage.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.ui.contract.AddressApi;
import app.ui.contract.ProfileUpdateView;

/**
 * 获取用户信息 Presenter
 */
public class PersonInfoPresenter extends BasePresenter<AddressApi, ProfileUpdateView> {

    public PersonInfoPresenter(AddressApi model, ProfileUpdateView view) {
        super(model, view);
    }

    public void loadUserInfo() {
        // Each call issues a new getUserInfo request and passes its subscriber to addSubscribe.
        // onComplete does nothing because the single result is handled in onNext.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo().subscribeWith(new DisposableSubscriber<UserInfo>() {

            @Override
            public void onNext(UserInfo userInfo) {
                mRootView.hideLoading();
                mRootView.onUserInfoUpdated(userInfo);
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
}
