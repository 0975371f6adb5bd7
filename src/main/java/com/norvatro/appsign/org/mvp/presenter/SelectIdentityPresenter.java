/*
 * Loads the list of organisations the user can act as, through the bound OrgInfoListApi, and gives
 * it to the OrgInfoListView for selection.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import app.org.api2.OrgInfoListApi;
import app.org.api2.OrgInfoListView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class SelectIdentityPresenter extends BasePresenter<OrgInfoListApi, OrgInfoListView> {
    public SelectIdentityPresenter(OrgInfoListApi orgInfoListApi, OrgInfoListView orgInfoListView) {
        super(orgInfoListApi, orgInfoListView);
    }

    /**
     * Each emitted list goes unchanged to showOrgInfoList.
     */
    public void loadIdentities() {
        addSubscribe(mModel.loadOrgInfoList()
                .subscribeWith(new DisposableSubscriber<List<OrgInfoBean>>() {
                    @Override
                    public void onNext(List<OrgInfoBean> orgInfoBeans) {
                        mRootView.showOrgInfoList(orgInfoBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure, handleException runs once for each of the two calls below,
                        // so the same converted text reaches both showError and showMessage.
                        mRootView.hideLoading();

                        mRootView.showError(ZTBExceptionHelper.handleException(t));

                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
