/*
 * Loads an organization's info by orgId through OrgInfoLoadApi. It hands the bean to the view's
 * showOrgInfo, or a message from ZTBExceptionHelper to showMessage on failure.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import app.org.api2.OrgInfoLoadApi;
import app.org.api2.OrgInfoLoadView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgRegisterTypeSelectPresenter extends BasePresenter<OrgInfoLoadApi, OrgInfoLoadView> {
    public OrgRegisterTypeSelectPresenter(OrgInfoLoadApi model, OrgInfoLoadView rootView) {
        super(model, rootView);
    }

    /**
     * orgId is passed to the model as is, and loading is hidden on either outcome but not shown
     * here. The subscription's Disposable is handed to addSubscribe.
     */
    public void loadOrgInfo(final String orgId) {
        Disposable tDisposable = mModel.loadOrgInfo(orgId)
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
        addSubscribe(tDisposable);
    }
}
