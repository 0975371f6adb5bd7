/*
 * Connects PlatformApi requests to a PlatformView: each public method subscribes to one model
 * Flowable and registers the subscriber with addSubscribe from BasePresenter. A delivered list
 * goes straight to showPlatformInfo, and any error is turned into a message by ZTBExceptionHelper
 * and passed to both showMessage and showError. The two methods differ only in which model call
 * they make and with what arguments.
 */
package com.norvatro.appsign.platform.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import java.util.List;

import app.user.platform.PlatformApi;
import app.user.platform.PlatformView;

public class PlatformSelectPresenter extends BasePresenter<PlatformApi, PlatformView> {
    public PlatformSelectPresenter(PlatformApi model, PlatformView rootView) {
        super(model, rootView);
    }

    public void searchPlatforms(String currentOrgId) {
        // Uses the fixed-argument query, so no keyword or type filter is sent.
        addSubscribe(mModel.fetchPlatformInfo(currentOrgId).subscribeWith(
                new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<PlatformInfoBean>>() {
                    @Override
                    public void onNext(List<PlatformInfoBean> platformInfoBeans) {
                        mRootView.showPlatformInfo(platformInfoBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    // Nothing to do on completion, since each result has already arrived through
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }

    /**
     * Keyword and type are passed through unchanged; the activity sends a trimmed search text,
     * which may be empty.
     */
    public void fetchPlatforms(String currentOrgId, String keyword, String type) {
        addSubscribe(mModel.fetchPlatformInfoList(currentOrgId, keyword, type).subscribeWith(
                new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<PlatformInfoBean>>() {
                    @Override
                    public void onNext(List<PlatformInfoBean> platformInfoBeans) {
                        mRootView.showPlatformInfo(platformInfoBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }
}
