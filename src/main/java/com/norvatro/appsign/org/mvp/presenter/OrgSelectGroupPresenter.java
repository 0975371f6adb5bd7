/*
 * Loads a list of OrgGroupOrBankBean filtered by an organization code and a parent code through
 * OrgGroupQueryApi. It shows the list with the view's showOrgGroups, or shows a ZTBExceptionHelper
 * message on failure.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import app.org.api2.OrgGroupQueryApi;
import app.org.api2.OrgGroupView2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgSelectGroupPresenter extends BasePresenter<OrgGroupQueryApi, OrgGroupView2> {

    public OrgSelectGroupPresenter(OrgGroupQueryApi model, OrgGroupView2 rootView) {
        super(model, rootView);
    }

    /**
     * Both codes are forwarded in the same order to loadOrgGroupsBy, and loading is hidden on
     * either outcome but never shown here. The Disposable is handed to addSubscribe.
     */
    public void loadGroups(String orgCode, String parentCode) {
        Disposable mDisposable = mModel.loadOrgGroupsBy(orgCode, parentCode)
                .subscribeWith(new DisposableSubscriber<List<OrgGroupOrBankBean>>() {

                    @Override
                    public void onNext(List<OrgGroupOrBankBean> entityBeanList) {
                        mRootView.hideLoading();
                        mRootView.showOrgGroups(entityBeanList);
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
