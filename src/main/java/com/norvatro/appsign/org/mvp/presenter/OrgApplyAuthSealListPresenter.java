/*
 * Loads the application seals for one organization and passes the list to the view. Each call
 * makes one request. Success hides the loading indicator and shows the list; failure hides it and
 * shows the converted error text.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordSealBean;

import app.org.api2.OrgApplySealApi;
import app.org.api2.SealListView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgApplyAuthSealListPresenter extends BasePresenter<OrgApplySealApi, SealListView> {

    public OrgApplyAuthSealListPresenter(OrgApplySealApi orgAuthApi, SealListView sealListView) {
        super(orgAuthApi, sealListView);
    }

    /**
     * 加载印章列表授权用印机构的列表
     */
    public void loadSealList(String orgId) {
        addSubscribe(((OrgApplySealApi) mModel).loadApplySeals(orgId).subscribeWith(new DisposableSubscriber<List<OrgApplyAuthRecordSealBean>>() {
            @Override
            public void onNext(List<OrgApplyAuthRecordSealBean> sealList) {
                mRootView.hideLoading();
                mRootView.showApplySeals(sealList);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                // Failures go to showError rather than showMessage, so the view reports them in
                // its own error state.
                mRootView.showError(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
