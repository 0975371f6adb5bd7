/*
 * Backs the organization management screen: it loads apply status, org info, the group list and
 * authorization time, removes a group entry, and routes to the update-authorization pages. Most
 * methods are one request whose result goes straight to a view callback. loadOrgInfo is the one
 * chain: after showing the org info, it starts loadAuthTimeDetail when the org is not marked
 * legal. checkOrgUpdateAuth mirrors OrgLicensePresenter.checkUpdateAuthStatus, but it always tags
 * the pages FROM_ORG.
 */
package com.norvatro.appsign.org.mvp.presenter;

import constant.ApplyType;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import app.org.api2.OrgDetailApi;
import app.org.api2.OrgView;

import router.Router;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgManagerPresenter extends BasePresenter<OrgDetailApi, OrgView> {
    public OrgManagerPresenter(OrgDetailApi model, OrgView rootView) {
        super(model, rootView);
    }

    /**
     * Despite its name, this calls the model's loadApplyStatus and reports through
     * showApplyResult. The method named loadApplyStatus below calls loadApplyStatusById and
     * reports through showApplyStatus.
     */
    public void loadApplyDetail(String orgId) {
        addSubscribe(mModel.loadApplyStatus(orgId)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();
                        mRootView.showApplyResult(applyStatusBean);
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

    public void loadApplyStatus(String orgId) {
        addSubscribe(mModel.loadApplyStatusById(orgId)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();
                        mRootView.showApplyStatus(applyStatusBean);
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
     * Neither callback touches the loading indicator. Success and failure go only to showOrgGroups
     * and showError.
     */
    public void loadOrgGroups(String orgId, String groupId) {
        addSubscribe(mModel.loadOrgGroupList(orgId, groupId)
                .subscribeWith(new DisposableSubscriber<List<OrgGroupListBean>>() {
                    @Override
                    public void onNext(List<OrgGroupListBean> orgGroupListBeans) {
                        mRootView.showOrgGroups(orgGroupListBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void loadOrgInfo(final String orgId) {
        addSubscribe(mModel.loadOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(orgInfoBean);
                        // Any isOrgLegal other than "01", null included, starts the
                        // authorization-time request. That request runs after showOrgInfo, so the
                        // info is already on screen when it starts.
                        if (!"01".equals(orgInfoBean.getIsOrgLegal())) {
                            loadAuthTimeDetail(orgId);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The same handled message is reported twice, once through showError and
                        // once through showMessage.
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Called from loadOrgInfo and also public. onError is empty, so on failure showAuthTime is
     * never called and the loading state is not changed.
     */
    public void loadAuthTimeDetail(String orgId) {
        addSubscribe(mModel.loadAuthTimeDetail(orgId)
                .subscribeWith(new DisposableSubscriber<OrgAuthTimeDetail>() {
                    @Override
                    public void onNext(OrgAuthTimeDetail orgAuthTimeDetail) {
                        mRootView.showAuthTime(orgAuthTimeDetail);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Takes an audit id, not an org id, sends it through the model's loadOrgFile, and on success
     * calls showNoData. Failures go through showErrorConfirmDialog.
     */
    public void removeOrgGroup(final String auditId) {
        addSubscribe(mModel.loadOrgFile(auditId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult ztbHttpResult) {
                        mRootView.hideLoading();
                        mRootView.showNoData();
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

    public void checkOrgUpdateAuth(final OrgInfoBean orgInfoBean) {
        // Passes the literal "01" where OrgLicensePresenter passes a fromType, and sends FROM_ORG
        // to both pages whatever the bean holds. orgInfoBean must be non-null, because orgId and
        // groupId are read before subscribing.
        addSubscribe(ZTBServiceProvider.getInstance()
                .getOrgService()
                .getApplyStatus(orgInfoBean.getOrgId(), orgInfoBean.getGroupId(), "01")
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        // "-1" or "01" opens the update page, and any other status, null included,
                        // opens the review page. Only the failure path calls hideLoading.
                        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                            Router.getInstance()
                                    .build("/org/OrgUpdateAuthActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", ApplyType.FROM_ORG)
                                    .navigation();
                        } else {
                            Router.getInstance()
                                    .build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", ApplyType.FROM_ORG)
                                    .navigation();
                        }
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
