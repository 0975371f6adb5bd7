/*
 * Backs a screen that shows the review status of identity documents. loadReviewStatus reads user
 * info through the model and shows it. refreshUserInfo fetches user info from the public service
 * and, on success, calls loadReviewStatus again and saves the fresh info to UserInfoCache. A
 * refresh therefore makes two requests: first the public-service fetch, then the model fetch that
 * updates the view.
 */
package com.norvatro.appsign.user.mvp.presenter;

import app.ui.contract.UserInfoApi;
import app.ui.contract.UserInfoView;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import cache.UserInfoCache;

public class VerifyReviewPresenter extends BasePresenter<UserInfoApi, UserInfoView> {

    public VerifyReviewPresenter(UserInfoApi model, UserInfoView rootView) {
        super(model, rootView);
    }

    /**
     * Load review status
查看证件审核状态
     */
        public void loadReviewStatus() {
        // Each call adds a new subscription, so repeated refreshes stack further reload requests
        // through addSubscribe.
        addSubscribe(
                mModel.fetchUserInfo().subscribeWith(new DisposableSubscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        mRootView.hideLoading();
                        mRootView.showUserInfo(userInfo);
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
     * Refresh user info.
刷新用户信息
     */
    public void refreshUserInfo() {
        // Loading is not hidden on this success path; the follow-up loadReviewStatus call hides it
        // when that request finishes.
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().getUserInfo()
                        .subscribeWith(new DisposableSubscriber<UserInfo>() {

                            @Override
                            public void onNext(UserInfo userInfo) {
                                //刷新成功则重载页面数据
                                loadReviewStatus();
                                // The cache is written just after the reload request is started,
                                // not before it, and takes the view's activity as its first
                                // argument.
                                UserInfoCache.getInstance().saveUserInfo(mRootView.getActivity(), userInfo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                // If the refresh fails, no reload happens and the cache keeps
                                // whatever it held before.
                                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}
