/*
 * Fetches one organization's info by orgId through OrgInfoQueryApi. It passes the bean to the
 * view's showOrgInfo, or a message built by ZTBExceptionHelper to showMessage when the request
 * fails.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import app.org.api2.OrgInfoQueryApi;
import app.org.api2.OrgInfoViewSimple;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgRegisterSuccessPresenter extends BasePresenter<OrgInfoQueryApi, OrgInfoViewSimple> {
    public OrgRegisterSuccessPresenter(OrgInfoQueryApi model, OrgInfoViewSimple rootView) {
        super(model, rootView);
    }

    /**
     * orgId is forwarded unchanged, and loading is hidden on both outcomes but never shown here.
     * The Disposable goes to addSubscribe, as in the other presenters.
     */
    public void loadOrgInfo(String orgId) {
        Disposable mDisposable = mModel.loadOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {

                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(orgInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(mDisposable);
    }

}
