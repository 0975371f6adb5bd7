/*
 * Drives the authorization-record list screen. It pages or searches records through the
 * AuthRecordApi model, checks whether an authorization has expired, cancels a record, and routes
 * to an update page. Each request is registered through addSubscribe, and each callback reports
 * back through the AuthRecordView2 view, turning failures into text with ZTBExceptionHelper. An
 * expiry answer opens a dialog whose confirm button calls routeToAuthPage, which first fetches the
 * apply status and then picks between the update page and the review page. Cancelling a record and
 * a check with no expiry both end by telling the view to show its empty record list.
 */
package com.norvatro.appsign.org.mvp.presenter;

import constant.ApplyType;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBAuthSubscriber;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import app.org.api2.AuthRecordApi;
import app.org.api2.AuthRecordView2;

import router.Router;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgAuthListPresenter extends BasePresenter<AuthRecordApi, AuthRecordView2> {

    public OrgAuthListPresenter(AuthRecordApi model, AuthRecordView2 rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of records through the model's loadAuthRecordsPage and hands the whole list
     * to showAuthRecords. searchAuthRecords takes the same arguments but calls the model's
     * loadAuthRecords instead.
     */
    public void loadAuthRecords(String orgId, String group, String orgAdminId, int authRecordPage, String status) {
        addSubscribe(mModel.loadAuthRecordsPage(orgId, group, orgAdminId, authRecordPage, status)
                .subscribeWith(new DisposableSubscriber<List<OrgApplyAuthRecordBean>>() {
                    @Override
                    public void onNext(List<OrgApplyAuthRecordBean> data) {
                        mRootView.showAuthRecords(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The same converted text is shown two ways: as the screen's error state
                        // and as a message.
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Follows the same flow as loadAuthRecords, but the request goes to the model's
     * loadAuthRecords method. Results reach showAuthRecords the same way.
     */
    public void searchAuthRecords(String orgId, String group, String orgAdminId, int authRecordPage, String status) {
        addSubscribe(mModel.loadAuthRecords(orgId, group, orgAdminId, authRecordPage, status)
                .subscribeWith(new DisposableSubscriber<List<OrgApplyAuthRecordBean>>() {
                    @Override
                    public void onNext(List<OrgApplyAuthRecordBean> data) {
                        mRootView.showAuthRecords(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 判断是否需要授权过期处理
     */
    public void checkAuthExpired(OrgInfoBean orgInfoBean, String fromType) {
        // Loading is shown before the request, and each of the three callbacks below hides it
        // again.
        mRootView.showLoading();
        // Only fromType is sent; orgInfoBean is kept for the dialog. ZTBAuthSubscriber decides
        // which of _onAuthExpired, _onNext or _onError receives the result.
        addSubscribe(mModel.loadAuthExpiredInfo(fromType)
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onAuthExpired(AuthExpiredResult authExpiredResult) {
                        mRootView.hideLoading();
                        showAuthExpiredDialog(authExpiredResult, orgInfoBean);
                    }

                    @Override
                    public void _onNext(AuthExpiredResult authExpiredResult) {
                        mRootView.hideLoading();
                        // When no expiry is reported, the check counts as finished: a success
                        // message is shown and the view is told to show its empty list.
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.operation_success));
                        mRootView.showEmptyAuthRecords();
                    }

                    @Override
                    public void _onError(String message) {
                        mRootView.hideLoading();
                        mRootView.showMessage(message);
                    }
                }));
    }

    /**
     * 弹出授权过期对话框
     */
    private void showAuthExpiredDialog(AuthExpiredResult authExpiredResult, OrgInfoBean orgInfoBean) {
        // The dialog shows the server's message. Only the positive button has a listener; the
        // negative button is given null.
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle(mRootView.getActivity().getString(R.string.prompt))
                .setMessage(authExpiredResult.getMsg())
                .setPositiveButton(mRootView.getActivity().getString(R.string.update_now), (dialog, which) -> {
                    // The result code picks the apply type: ORG_AUTH_EXPIRED routes with ORG,
                    // GROUP_AUTH_EXPIRED routes with GROUP, and any other code, including null,
                    // routes with DEFAULT.
                    if (ApplyType.ORG_AUTH_EXPIRED.equals(authExpiredResult.getCode())) {
                        routeToAuthPage(orgInfoBean, ApplyType.ORG);
                    } else if (ApplyType.GROUP_AUTH_EXPIRED.equals(authExpiredResult.getCode())) {
                        routeToAuthPage(orgInfoBean, ApplyType.GROUP);
                    } else {
                        routeToAuthPage(orgInfoBean, ApplyType.DEFAULT);
                    }
                })
                .setNegativeButton(mRootView.getActivity().getString(R.string.cancel), null)
                .show();
    }

    /**
     * Cancels one record by id. On success it shows the success message and the empty list; on
     * failure it shows the converted error text.
     */
    public void cancelOrgAuth(String recordId) {
        addSubscribe(mModel.cancelAuthRecord(recordId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.operation_success));
                        mRootView.showEmptyAuthRecords();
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
     * Asks the org service for the apply status of the bean's org id and group id under authType,
     * then navigates. The org info and authType travel to either page as the "orgInfo" and
     * "fromType" extras.
     */
    public void routeToAuthPage(OrgInfoBean orgInfoBean, String authType) {
        //按申请状态进入变更页或审核页
        addSubscribe(ZTBServiceProvider.getInstance()
                .getOrgService()
                .getApplyStatus(orgInfoBean.getOrgId(), orgInfoBean.getGroupId(), authType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();
                        // Audit status "-1" or "01" opens the update page. Any other value, for
                        // example "02", or a null status opens the review page instead.
                        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                            Router.getInstance()
                                    .build("/org/OrgUpdateAuthActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", authType)
                                    .navigation();
                        } else {
                            Router.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", authType)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure there is no navigation; only the converted error text is
                        // shown.
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
