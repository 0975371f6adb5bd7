/*
 * Handles the forms for registering a new organization or joining an existing one, plus the
 * navigation that follows a join attempt. registerOrg and joinOrg submit form data and report to
 * the view, and loadWaitTaskFiles fetches a file list through the public service for display.
 * checkDualIdentity is the routing entry: depending on a dual-identity flag, it hands off to
 * handleAuditStatus or to the private checkJoinStatus. Both of those read an audit status; "-1" or
 * "01" leads to the /org/OrgGetBackActivity route and any other value leads to
 * /org/OrgGetBackReviewActivity. Error paths hide loading and show the ZTBExceptionHelper text,
 * but the routing success paths leave loading as it is.
 */
package com.norvatro.appsign.org.mvp.presenter;

import android.content.DialogInterface;

import constant.ApplyType;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgApplyApi;
import app.org.api2.OrgRegisterFormView;

import router.Router;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 新建企业或加入企业
 */
public class OrgJoinPresenter extends BasePresenter<OrgApplyApi, OrgRegisterFormView> {

    public OrgJoinPresenter(OrgApplyApi model, OrgRegisterFormView rootView) {
        super(model, rootView);
    }

    /**
     * 注册
     *
     * @param orgName
     * @param orgAddrProv
     * @param orgAddrCity
     * @param orgRegMeat
     * @param fileIds
     */
    public void registerOrg(String orgName, String orgAddrProv, String orgAddrCity, String orgRegMeat,
                            String fileIds) {
        // Sends the five form fields unchanged, and fileIds travels as one string, so any joining
        // of several ids happens in the caller.
        addSubscribe(mModel.submitOrgApply(orgName, orgAddrProv, orgAddrCity, orgRegMeat, fileIds)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean data) {
                        mRootView.hideLoading();
                        mRootView.showOrgRegister(data);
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
     * 加入企业
     *
     * @param fileIds
     * @param orgId
     * @param note
     */
    public void joinOrg(String fileIds, String orgId, String note) {
        // The join request goes through the model's cancelOrgApply with fileIds, orgId and note.
        // Only the arrival of a result matters, and the view just gets showSubmitSuccess.
        addSubscribe(mModel.cancelOrgApply(fileIds, orgId, note)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult data) {
                        mRootView.hideLoading();
                        mRootView.showSubmitSuccess();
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
     * 审核状态查询
     *
     * @param orgId
     * @param group
     */
    private void checkJoinStatus(String orgId, String group) {
        // Reached only from checkDualIdentity, when the loaded status is not flagged "01" for dual
        // identity.
        addSubscribe(mModel.loadApplyStatusOf(orgId, group).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean bean) {
                // Comparing the constant first means a null status is handled without error and
                // goes to the else branch. Both branches carry fromType from_join, and only this
                // branch sends orgId with withString.
                if ("-1".equals(bean.getAuditStatus())
                        || "01".equals(bean.getAuditStatus())) {
                    Router.getInstance().build("/org/OrgGetBackActivity")
                            .withString("orgId", orgId)
                            .withString("group", group)
                            .withString("fromType", ApplyType.from_join)
                            .navigation();
                } else {
                    // Here orgId is attached with withSerializable, unlike the withString call in
                    // the branch above.
                    Router.getInstance().build("/org/OrgGetBackReviewActivity")
                            .withSerializable("orgId", orgId)
                            .withString("group", group)
                            .withString("fromType", ApplyType.from_join)
                            .navigation();
                }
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

    /**
     * 双重身份查询
     *
     * @param orgId
     * @param group
     */
    public void checkDualIdentity(String orgId, String group) {
        // Routing entry point after a join: it checks the isDualIdentify value on the status
        // loaded by orgId and group.
        addSubscribe(mModel.loadApplyStatusByOrg(orgId, group).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean bean) {
                // For "01" the group is dropped and handleAuditStatus runs with from_join, which
                // puts a confirm dialog before the claim route. Any other value, null included,
                // falls through to checkJoinStatus.
                if ("01".equals(bean.getIsDualIdentify())) {
                    handleAuditStatus(orgId, ApplyType.from_join);
                } else {
                    checkJoinStatus(orgId, group);
                }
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

    /**
     * 文件加载
     *
     * @param ordId
     */
    public void loadWaitTaskFiles(String ordId) {
        // Builds the request body from the given id, the fixed "waitTask" string and an empty
        // third argument, then shows whatever list comes back.
        UploadBatchBody body = new UploadBatchBody(ordId, "waitTask", "");
        addSubscribe(ZTBServiceProvider.getInstance()
                .getPublicService()
                .uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> data) {
                        // Loading is not hidden on success here, only on error.
                        mRootView.showUploadedFiles(data);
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
     * 找回申请状态查询，未提交或被驳回时进入找回页面，否则进入审核页面
     *
     * @param orgId
     * @param type
     */
    public void handleAuditStatus(String orgId, String type) {
        // The status is queried by orgId alone; type only decides whether a confirmation dialog
        // appears before the OrgGetBackActivity route opens.
        addSubscribe(mModel.queryApplyStatus(orgId).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean bean) {
                String auditStatus = bean.getAuditStatus();
                if ("-1".equals(auditStatus)
                        || "01".equals(auditStatus)) {
                    if (ApplyType.from_join.equals(type)) {
                        // The title and cancel texts come from the common module's R, because that
                        // is the R imported here, while the message and confirm button use the
                        // fully qualified org R.
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle(mRootView.getActivity().getString(R.string.prompt))
                                .setMessage(com.norvatro.appsign.org.R.string.org_same_identity)
                                .setPositiveButton(com.norvatro.appsign.org.R.string.org_confirm_retrieve,
                                        new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the positive button navigates; the negative button
                                        // is given no listener.
                                        openGetBack(orgId);
                                    }
                                })
                                .setNegativeButton(mRootView.getActivity().getString(R.string.cancel), null)
                                .show();
                    } else {
                        openGetBack(orgId);
                    }
                } else {
                    // Any other status opens the review route with fromType from_get_back, even
                    // when type was from_join.
                    Router.getInstance().build("/org/OrgGetBackReviewActivity")
                            .withSerializable("orgId", orgId)
                            .withString("fromType", ApplyType.from_get_back)
                            .navigation();
                }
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

    /**
     * Static because it uses no presenter state. It sends orgId as serializable and fromType
     * from_get_back with no group extra, unlike the join path in checkJoinStatus.
     */
    private static void openGetBack(String orgId) {
        Router.getInstance().build("/org/OrgGetBackActivity")
                .withSerializable("orgId", orgId)
                .withString("fromType", ApplyType.from_get_back)
                .navigation();
    }
}
