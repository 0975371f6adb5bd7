/*
 * Decides which screen an organization's application flow opens next. checkApplyStatus fetches the
 * organization's apply status and, based on its audit status, routes to either the manager screen
 * or the review screen, passing orgId along. Failures only show a message and leave the user on
 * the current screen.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import app.org.api2.ApplyStatusSimpleApi;
import app.org.api2.OrgPaymentBaseView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import router.Router;

public class OrgApplyGuidePresenter extends BasePresenter<ApplyStatusSimpleApi, OrgPaymentBaseView> {

    public OrgApplyGuidePresenter(ApplyStatusSimpleApi applyStatusApi, OrgPaymentBaseView authOrgApplyBaseView) {
        super(applyStatusApi, authOrgApplyBaseView);
    }

    /**
     * orgId is final because the anonymous subscriber reads it when it builds the route.
     */
    public void checkApplyStatus(final String orgId) {
        addSubscribe(((ApplyStatusSimpleApi) mModel).loadApplyStatusForOrg(orgId).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {

            @Override
            public void onNext(ApplyStatusBean applyStatus) {
                mRootView.hideLoading();
                // Audit status "-1" or "01" opens OrgApplyManagerActivity. Any other value,
                // including null, opens OrgApplyReviewActivity, because equals is called on the
                // literal.
                if ("-1".equals(applyStatus.getAuditStatus()) || "01".equals(applyStatus.getAuditStatus())) {
                    Router.getInstance().build("/org/OrgApplyManagerActivity")
                            .withString("orgId", orgId)
                            .navigation();
                } else {
                    Router.getInstance().build("/org/OrgApplyReviewActivity")
                            .withString("orgId", orgId)
                            .navigation();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
