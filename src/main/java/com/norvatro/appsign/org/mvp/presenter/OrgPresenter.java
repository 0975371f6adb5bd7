/*
 * Loads the data an org-detail screen shows and passes each result to its own view method: org
 * detail, apply status, common info and auth time. The first two requests go through the
 * presenter's model, and the last two go through service singletons from ZTBServiceProvider. Every
 * request is registered with addSubscribe. Only the first two hide the loading indicator, and they
 * do so on both success and failure.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import app.org.api2.OrgApplyView;
import app.org.api2.OrgDetailApi2;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.logging.LogManager;

public class OrgPresenter extends BasePresenter<OrgDetailApi2, OrgApplyView> {

    public OrgPresenter(OrgDetailApi2 model, OrgApplyView rootView) {
        super(model, rootView);
    }

    public void loadOrgInfo(String orgId) {
        // On success, loading is hidden before the view switches to content and draws the org.
        addSubscribe(mModel.queryOrgDetail(orgId).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onNext(OrgInfoBean orgInfoBean) {
                mRootView.hideLoading();
                mRootView.showContent();
                mRootView.showOrgInfo(orgInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                // The handled exception text is computed twice and used for both the error state
                // and a message.
                mRootView.showError(ZTBExceptionHelper.handleException(e));
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void loadApplyStatus(String orgId, String userId, String groupId) {
        // The model's submitApply call takes all three ids, and groupId is handed back to the view
        // together with the resulting status.
        addSubscribe(mModel.submitApply(orgId, userId, groupId).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean applyStatusBean) {
                mRootView.hideLoading();
                mRootView.showApplyWithMessage(applyStatusBean, groupId);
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

    public void loadCommonBean(String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getCommonInfo(orgId).subscribeWith(new DisposableSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                mRootView.showCommonResult(commonBean);
            }

            @Override
            public void onError(Throwable e) {
                // Failures here only go to the log; the view gets no call, so the screen keeps
                // what it already showed.
                LogManager.logError(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void loadAuthTimeDetail(String certNo) {
        // This request is keyed by certificate number rather than org id, and a result goes
        // straight to showAuthTime.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgAuthTimeDetail(certNo).subscribeWith(new DisposableSubscriber<OrgAuthTimeDetail>() {
            @Override
            public void onNext(OrgAuthTimeDetail orgAuthTimeDetail) {
                mRootView.showAuthTime(orgAuthTimeDetail);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
