/*
 * Handles a pending task list and the flow around expired authorizations. loadWaitTasks fetches a
 * page of tasks. submitAuditRequest and loadAuthStatus go through ZTBAuthSubscriber, whose
 * _onAuthExpired branch opens showUpdateDialog. The dialog's update button calls
 * navigateToAuthPage with an apply type picked from the result code. That method asks the org
 * service for the apply status and chooses between two routed pages. The OrgInfoBean named old is
 * carried unchanged through this whole chain and ends up in the routed page's orgInfo extra.
 */
package com.norvatro.appsign.org.mvp.presenter;

import android.content.DialogInterface;

import constant.ApplyType;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBAuthSubscriber;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgWaitTaskBean;

import app.org.api2.AuthExpiredApi;
import app.org.api2.WaitTaskView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import router.Router;

import java.util.List;

public class OrgReviewApplyPresenter extends BasePresenter<AuthExpiredApi, WaitTaskView> {
    public OrgReviewApplyPresenter(AuthExpiredApi model, WaitTaskView rootView) {
        super(model, rootView);
    }

    /**
     * page is forwarded unchanged to the model, and each emitted list goes as is to showWaitTasks.
     */
    public void loadWaitTasks(String orgId, String userId, int page) {
        Disposable tDisposable = mModel.loadWaitTasks(orgId, userId, page)
                .subscribeWith(new DisposableSubscriber<List<OrgWaitTaskBean>>() {

                    @Override
                    public void onNext(List<OrgWaitTaskBean> orgWaitTaskBeans) {
                        mRootView.hideLoading();
                        mRootView.showWaitTasks(orgWaitTaskBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // A failure is reported twice: showError and showMessage each get their
                        // text from a separate ZTBExceptionHelper call on the same exception.
                        mRootView.showError(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(tDisposable);
    }

    /**
     * isAgree is sent as the string "01" when true and "02" when false, together with groupId. old
     * is used only if the update dialog is opened.
     */
    public void submitAuditRequest(final OrgInfoBean old, final String groupId, boolean isAgree) {
        mRootView.showLoading();
        Disposable disposable = mModel.loadAuthExpired(groupId, isAgree ? "01" : "02")
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {

                    // When the response arrives through _onAuthExpired, the user is offered the
                    // update dialog instead of a success message.
                    @Override
                    public void _onAuthExpired(AuthExpiredResult orgAuthExpired) {
                        mRootView.hideLoading();
                        showUpdateDialog(orgAuthExpired, old);
                    }

                    @Override
                    public void _onError(String message) {
                        mRootView.hideLoading();
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void _onNext(AuthExpiredResult authExpiredResult) {
                        // On success, the operation_success text is shown and the task list is
                        // switched to its empty state rather than reloaded.
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.operation_success));
                        mRootView.showWaitTasksEmpty();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Uses the org service from ZTBServiceProvider rather than mModel, keyed by old's orgId and
     * groupId plus fromType. It hides loading but never shows it; within this class it is reached
     * only from the dialog, after loading was already hidden.
     */
    public void navigateToAuthPage(final OrgInfoBean old, final String fromType) {
        Disposable tDisposable = ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(old.getOrgId(), old.getGroupId(), fromType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {

                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();
                        // An audit status of "-1" or "01" routes to OrgUpdateAuthActivity; any
                        // other value, null included, routes to OrgUpdateAuthReviewActivity. Both
                        // routes carry old under orgInfo and fromType under fromType.
                        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                            //跳转到填写授权书页面
                            Router.getInstance().build("/org/OrgUpdateAuthActivity")
                                    .withSerializable("orgInfo", old)
                                    .withString("fromType", fromType)
                                    .navigation();
                        } else {
                            //跳转到授权书信息页面
                            Router.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", old)
                                    .withString("fromType", fromType)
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
                });
        addSubscribe(tDisposable);
    }

    /**
     * Uses the same callbacks as submitAuditRequest, but the request carries only groupId. A
     * response that does not go to _onAuthExpired also ends with the operation_success message and
     * the empty task list.
     */
    public void loadAuthStatus(String groupId, final OrgInfoBean old) {

        mRootView.showLoading();
        Disposable disposable = mModel.loadAuthExpiredById(groupId)
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {

                    @Override
                    public void _onAuthExpired(AuthExpiredResult bean) {
                        mRootView.hideLoading();
                        showUpdateDialog(bean, old);
                    }

                    @Override
                    public void _onError(String message) {
                        mRootView.hideLoading();
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void _onNext(AuthExpiredResult bean) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.operation_success));
                        mRootView.showWaitTasksEmpty();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Builds a dialog titled with the prompt text and showing the result's message. The cancel
     * button has no listener, so only the update button leads on to navigateToAuthPage.
     */
    private void showUpdateDialog(AuthExpiredResult orgAuthExpired, final OrgInfoBean old) {
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle(mRootView.getActivity().getString(R.string.prompt))
                .setMessage(orgAuthExpired.getMsg())
                .setPositiveButton(mRootView.getActivity().getString(R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 根据过期类型选择申请类型
                        if (ApplyType.CODE_FIRST.equals(orgAuthExpired.getCode())) {
                            navigateToAuthPage(old, ApplyType.TYPE_FIRST);
                        } else if (ApplyType.CODE_SECOND.equals(orgAuthExpired.getCode())) {
                            navigateToAuthPage(old, ApplyType.TYPE_SECOND);
                        } else {
                            navigateToAuthPage(old, ApplyType.TYPE_THIRD);
                        }
                    }
                })
                .setNegativeButton(mRootView.getActivity().getString(R.string.cancel), null)
                .show();
    }
}
