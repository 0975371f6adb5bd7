/*
 * Backs the seal authorization application screen. It loads the organization's authorization time,
 * the legal seal status and an existing application's details, and it submits or resubmits an
 * application. The submit methods show loading themselves, finish the activity on success and
 * report errors in a confirm dialog. loadApplyDetail holds most of the logic: for bizType "01" it
 * marks every business type and seal as selected, chooses which view methods receive the lists,
 * and checks whether the auditor is empty or is the current user.
 */
package com.norvatro.appsign.org.mvp.presenter;

import android.text.TextUtils;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgApplyAuthBean;

import app.org.api2.OrgAuthApi;
import app.org.api2.SealView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgApplySealPresenter extends BasePresenter<OrgAuthApi, SealView> {

    public OrgApplySealPresenter(OrgAuthApi orgApplySealApi, SealView authSealView) {
        super(orgApplySealApi, authSealView);
    }

    public void loadAuthTimeDetail(String orgId) {
        addSubscribe(((OrgAuthApi) mModel).loadAuthTimeDetail(orgId).subscribeWith(new DisposableSubscriber<OrgAuthTimeDetail>() {
            @Override
            public void onNext(OrgAuthTimeDetail orgAuthTimeDetail) {
                mRootView.showAuthTime(orgAuthTimeDetail);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void submitSealApply(String relatedOrgId, String bizStr, String authUserId, String authUserName, String authCommonName, String authUserIdNo, String remark) {
        // The loading indicator is shown here rather than by the caller, and both outcomes hide
        // it.
        mRootView.showLoading();
        addSubscribe(((OrgAuthApi) mModel).submitAuthApply(relatedOrgId, bizStr, authUserId, authUserName, authCommonName, authUserIdNo, remark).subscribeWith(new DisposableSubscriber<AuthExpiredResult>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                // Errors go to a confirm dialog and the screen stays open, so the user can correct
                // the form and submit again.
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onNext(AuthExpiredResult authExpiredResult) {
                mRootView.hideLoading();
                // Success finishes the activity without a message, unlike resubmitApply, which
                // shows a success text first.
                mRootView.getActivity().finish();
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Follows the same flow as submitSealApply, but sends the same seven values, in the same
     * order, to updateAuthApply.
     */
    public void resubmitApply(String relatedOrgId, String bizStr, String authUserId, String authUserName, String authCommonName, String authUserIdNo, String remark) {
        mRootView.showLoading();
        addSubscribe(((OrgAuthApi) mModel).updateAuthApply(relatedOrgId, bizStr, authUserId, authUserName, authCommonName, authUserIdNo, remark)
                .subscribeWith(new DisposableSubscriber<AuthExpiredResult>() {
                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onNext(AuthExpiredResult authExpiredResult) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.org_commit_apply_success));
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 法人章状态
     */
    public void loadLegalSealStatus(String orgId) {
        // Goes through the public service from ZTBServiceProvider instead of mModel, so it does
        // not depend on OrgAuthApi.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getLegalSealStatus(orgId).subscribeWith(new DisposableSubscriber<LegalSealStatus>() {

            @Override
            public void onNext(LegalSealStatus legalSealStatus) {
                mRootView.hideLoading();
                mRootView.showLegalSealStatus(legalSealStatus);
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
     * 加载授权申请
     */
    public void loadApplyDetail(String applyId, String bizType) {
        addSubscribe(((OrgAuthApi) mModel).loadOrgApplyAuth(applyId, bizType).subscribeWith(new DisposableSubscriber<OrgApplyAuthBean>() {
            @Override
            public void onNext(OrgApplyAuthBean orgApplyAuthBean) {
                // The display path runs only when getBizList is non-null. A null list is reported
                // through this subscriber's own onError with a fixed message.
                if (orgApplyAuthBean.getBizList() != null) {//必须不能为空
                    // For bizType "01", every business type in the list is marked selected before
                    // it is shown.
                    if ("01".equals(bizType)) {
                        for (DictionaryBean dictionaryBean : orgApplyAuthBean.getBizList()) {
                            dictionaryBean.setSelected(true);
                        }
                    }
                    if ("01".equals(bizType)) {
                        // For bizType "01", getSealList must be non-null here, because only the
                        // biz list is checked above; every seal is marked selected.
                        for (SealInfoBean sealInfoBean : orgApplyAuthBean.getSealList()) {
                            sealInfoBean.setSelected(true);
                        }
                        // Type "01" uses showSealTypes and showSeals with the preselected lists.
                        // Any other type uses showSealStatusTypes and showSealList with the lists
                        // unchanged.
                        mRootView.showSealTypes(orgApplyAuthBean.getBizList());
                        mRootView.showSeals(orgApplyAuthBean.getSealList());
                    } else {
                        mRootView.showSealStatusTypes(orgApplyAuthBean.getBizList());
                        mRootView.showSealList(orgApplyAuthBean.getSealList());
                    }
                    mRootView.showSealResult(orgApplyAuthBean.getAuditUserName(), bizType);
                    mRootView.showSealMessage(orgApplyAuthBean.getExpireTime());
                    mRootView.showSealError(orgApplyAuthBean.getCcUserName());
                } else {
                    // Calling onError directly sends the fixed message down the same showError and
                    // showMessage path as a request failure. Execution then continues to the
                    // auditor check below.
                    onError(new Throwable("数据异常，请稍后重试"));//数据异常
                }
                // The auditor check applies only to "01". An empty auditor id calls showSealEmpty,
                // an id equal to the logged-in user's id calls showSealLoading, and any other
                // auditor leaves the view unchanged.
                if ("01".equals(bizType)) {
                    if (TextUtils.isEmpty(orgApplyAuthBean.getAuditUserId())) {

                        mRootView.showSealEmpty();//审核人为空
                    } else if (ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId().equals(orgApplyAuthBean.getAuditUserId())) {
                        mRootView.showSealLoading();//审核人是自己
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.showError(ZTBExceptionHelper.handleException(throwable));
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
