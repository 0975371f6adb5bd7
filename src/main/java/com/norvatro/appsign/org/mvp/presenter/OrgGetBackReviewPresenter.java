/*
 * Drives the organization claim-review screen: each public method starts one request on the model,
 * registers its subscriber through addSubscribe, and reports the outcome to the view. Status
 * lookups end in showApplyStatusDetail, and checkApplyStatus chains into loadOrgManagerName so the
 * detail appears only after a second request returns the manager name. The two submit methods
 * share one success path: they show a confirmation string and finish the hosting activity. Every
 * error path hides loading and shows the text that ZTBExceptionHelper builds from the exception.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.org.R;

import app.org.api2.ApplyStatusDetailView;
import app.org.api2.ApplyStatusQueryApi;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * @description：企业领取审核相关的presenter
 */
public class OrgGetBackReviewPresenter extends BasePresenter<ApplyStatusQueryApi, ApplyStatusDetailView> {

    public OrgGetBackReviewPresenter(ApplyStatusQueryApi model, ApplyStatusDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Submits orgId and group through submitApplyStatus. The emitted item is ignored, and its
     * arrival alone counts as success, after which the activity is closed so the user leaves the
     * review screen.
     */
    public void commitWithdraw(String orgId, String group) {
        addSubscribe(mModel.submitApplyStatus(orgId, group).subscribeWith(new DisposableSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onNext(Object data) {
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getActivity().getString(R.string.org_withdraw_commit_success));
                mRootView.getActivity().finish();
            }

            // Left empty because all UI work happens in onNext, so a stream that completes without
            // emitting leaves the loading state and the screen unchanged.
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Two-step lookup: the status found by orgId and group is not shown here but is handed to
     * loadOrgManagerName, which shows it once the manager name arrives.
     */
    public void checkApplyStatus(String orgId, String group) {
        addSubscribe(mModel.loadApplyStatusByCode(orgId, group).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean bean) {
                // Loading is hidden before the second request starts, and the second request's
                // onNext does not hide it again.
                mRootView.hideLoading();
                loadOrgManagerName(orgId, bean);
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

    public void loadApplyStatus(String applyId) {
        addSubscribe(mModel.loadApplyStatusById(applyId).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean bean) {
                mRootView.hideLoading();
                // Passes null as the manager name because this path skips the organization lookup
                // that checkApplyStatus performs.
                mRootView.showApplyStatusDetail(bean, null);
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
     * 节点负责人信息获取
     *
     * @param orgId
     * @param status
     */
    public void loadOrgManagerName(String orgId, ApplyStatusBean status) {
        addSubscribe(mModel.loadOrgInfoByName(orgId).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onNext(OrgInfoBean bean) {
                mRootView.showApplyStatusDetail(status, bean.getOrgManagerName());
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
     * 提交撤回申请
     *
     * @param applyId
     */
    public void commitWithdrawRecall(String applyId) {
        // Cancels the claim identified by applyId; on success it shows the same confirmation
        // string as commitWithdraw and finishes the activity.
        addSubscribe(mModel.cancelGetBack(applyId).subscribeWith(new DisposableSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onNext(Object data) {
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getActivity().getString(R.string.org_withdraw_commit_success));
                mRootView.getActivity().finish();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
