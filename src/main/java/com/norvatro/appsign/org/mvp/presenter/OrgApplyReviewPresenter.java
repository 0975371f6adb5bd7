/*
 * Backs the screen that reviews an application: it loads the application's status by id for
 * display and can revoke the application. A successful revoke shows a success text and finishes
 * the host activity, so the user leaves the screen only after the server accepts the cancel. On
 * failure the screen stays open and shows a message.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.R;

import app.org.api2.ApplyStatusCancelApi;
import app.org.api2.ApplyStatusResultView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgApplyReviewPresenter extends BasePresenter<ApplyStatusCancelApi, ApplyStatusResultView> {

    public OrgApplyReviewPresenter(ApplyStatusCancelApi applyStatusApi, ApplyStatusResultView authOrgApplyReviewView) {
        super(applyStatusApi, authOrgApplyReviewView);
    }

    /**
     * 获取申请信息
     *
     * @param applyId 申请单ID
     */
    public void loadApplyStatus(String applyId) {
        addSubscribe(((ApplyStatusCancelApi) mModel).loadApplyStatusById(applyId).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {

            @Override
            public void onNext(ApplyStatusBean applyStatusBean) {
                mRootView.hideLoading();
                // The whole status bean goes to the view, and showApplyStatusResult interprets the
                // audit status.
                mRootView.showApplyStatusResult(applyStatusBean);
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

    /**
     * 撤销申请
     *
     * @param applyId 申请单ID
     */
    public void revokeApply(String applyId) {
        addSubscribe(((ApplyStatusCancelApi) mModel).cancelApplyStatus(applyId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                // Both the text lookup and finish go through getActivity, so the view must still
                // be attached to a running activity when the response arrives. The message is
                // shown before the activity is finished.
                mRootView.showMessage(mRootView.getActivity().getString(R.string.org_revoke_success));
                mRootView.getActivity().finish();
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
