/*
 * Loads the user's organization list for display, and sends a per-organization request whose
 * success tells the view it is now empty. Both are single requests that hide loading and pass the
 * result or error straight to the view.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.org.api2.OrgInfoFileApi;
import app.org.api2.OrgInfoListView3;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgListPresenter extends BasePresenter<OrgInfoFileApi, OrgInfoListView3> {

    public OrgListPresenter(OrgInfoFileApi model, OrgInfoListView3 rootView) {
        super(model, rootView);
    }

    /**
     * Sends orgId through the model's submitOrgInfoFile. On success it calls showOrgInfoEmpty
     * instead of reloading the list, and the response body is never read.
     */
    public void removeOrg(final String orgId) {
        addSubscribe(mModel.submitOrgInfoFile(orgId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult ztbHttpResult) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfoEmpty();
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
     * Passes the list to showOrgInfoList as received, with no filtering or null check. Failures go
     * to showError instead of showMessage.
     */
    public void loadOrgList() {
        addSubscribe(mModel.loadOrgInfoList().subscribeWith(
                new DisposableSubscriber<List<OrgInfoBean>>() {
                    @Override
                    public void onNext(List<OrgInfoBean> orgInfoBeans) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfoList(orgInfoBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }


}
