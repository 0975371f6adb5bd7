/*
 * Loads an organization's EId data through the OrgEIdApi model in two ways and passes it to the
 * OrgEIdView. loadEIdNotice asks for the data of a given org and group and shows it as detail.
 * loadEIdAuthNotice asks with no arguments and shows the result through showOrgEId. Both hide
 * loading and open a confirm dialog when the request fails.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import app.org.api2.OrgEIdApi;
import app.org.api2.OrgEIdView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgEIdAuthNoticePresenter extends BasePresenter<OrgEIdApi, OrgEIdView> {

    public OrgEIdAuthNoticePresenter(OrgEIdApi model, OrgEIdView rootView) {
        super(model, rootView);
    }

    /**
     * 加载机构证书信息
     */
    public void loadEIdNotice(String orgId, String groupId) {
        addSubscribe(mModel.loadOrgEIdFor(orgId, groupId)
                .subscribeWith(new DisposableSubscriber<OrgEIdBean>() {
                    @Override
                    public void onNext(OrgEIdBean data) {
                        // Unlike loadEIdAuthNotice, success here does not call hideLoading; only
                        // the failure path hides it.
                        mRootView.showOrgEIdDetail(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void loadEIdAuthNotice() {
        // No ids are passed, so the model decides which organization's data comes back.
        addSubscribe(mModel.loadOrgEId()
                .subscribeWith(new DisposableSubscriber<OrgEIdBean>() {
                    @Override
                    public void onNext(OrgEIdBean data) {
                        mRootView.hideLoading();
                        mRootView.showOrgEId(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
