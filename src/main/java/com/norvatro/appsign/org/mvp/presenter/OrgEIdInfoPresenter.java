/*
 * Fetches the OrgEIdBean.OrgInfo record for one cert id from the OrgInfoDetailApi model and shows
 * it in the OrgInfoDetailView, hiding loading on both outcomes.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import app.org.api2.OrgInfoDetailApi;
import app.org.api2.OrgInfoDetailView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgEIdInfoPresenter  extends BasePresenter<OrgInfoDetailApi, OrgInfoDetailView> {
    public OrgEIdInfoPresenter(OrgInfoDetailApi model, OrgInfoDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 加载机构信息
     */

    public void loadEIdInfo(String certId) {
        // The request is keyed by certId alone, not by org id. Success passes the nested
        // OrgEIdBean.OrgInfo straight to showOrgInfoDetail, and failure becomes a plain message.
        addSubscribe(mModel.loadOrgInfoDetail(certId)
                .subscribeWith(new DisposableSubscriber<OrgEIdBean.OrgInfo>() {
                    @Override
                    public void onNext(OrgEIdBean.OrgInfo data) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfoDetail(data);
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
}
