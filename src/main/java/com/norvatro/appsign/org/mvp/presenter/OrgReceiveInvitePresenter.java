/*
 * Runs the flow for an invitation into an org group: loadInviteInfo fetches the invite, and
 * handleInviteInfo picks which state the view shows. When the user acts, checkReviewStatus uses
 * reviewType to choose a pre-check, checkJoinStatus or checkPendingApply. Each pre-check then
 * either routes to an existing review screen, shows a dialog, or calls submitInviteReview to
 * accept the invite. The same reviewType is carried through to the last step so it opens the
 * matching review screen. Loading is shown once at the start and is hidden later along whichever
 * branch runs.
 */
package com.norvatro.appsign.org.mvp.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.OrgReceiveInviteInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.utils.StringUtils;

import app.org.api2.InviteApi;
import app.org.api2.InviteView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import router.Router;

public class OrgReceiveInvitePresenter extends BasePresenter<InviteApi, InviteView> {

    public OrgReceiveInvitePresenter(InviteApi model, InviteView rootView) {
        super(model, rootView);
    }

    public void loadInviteInfo(String orgId) {
        addSubscribe(mModel.queryInvite(orgId).subscribeWith(new DisposableSubscriber<OrgReceiveInviteInfoBean>() {
            @Override
            public void onNext(OrgReceiveInviteInfoBean orgReceiveInviteInfoBean) {
                // On success, all screen selection is handed to handleInviteInfo.
                handleInviteInfo(orgReceiveInviteInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                // Both the message and the error state get the handled exception text.
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                mRootView.showError(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void handleInviteInfo(OrgReceiveInviteInfoBean orgInviteInfoBean) {
        mRootView.showContent();
        // This call runs for every invite before the branch below, so the view gets it and then
        // exactly one of four later show calls. Examples: logged in, with user group "A" and
        // inviter group "A", gives showInviteDetail. Inviter group "B" gives showInviteAccepted.
        // An empty user group gives showInviteExpired, and being logged out gives
        // showInviteRevoked.
        mRootView.showInviteRejected(orgInviteInfoBean);
        // choose the screen by login state and the user's current org group
        if (ZTBServiceProvider.getInstance().getUserService().isLogin()) {
            if (!TextUtils.isEmpty(orgInviteInfoBean.getUserOrgGroupId())) {
                if (StringUtils.equalsSafe(orgInviteInfoBean.getInviterOrgGroupId(), orgInviteInfoBean.getUserOrgGroupId())) {
                    mRootView.showInviteDetail(orgInviteInfoBean);
                } else {
                    mRootView.showInviteAccepted(orgInviteInfoBean);
                }
            } else {
                mRootView.showInviteExpired(orgInviteInfoBean);
            }
        } else {
            mRootView.showInviteRevoked(orgInviteInfoBean);
        }
    }

    public void checkReviewStatus(String inviteId, String inviterOrgId, String inviterGroupId, OrgInfoBean orgInfoBean, String reviewType) {
        // Loading starts here for both paths. A reviewType of "00" takes the join pre-check, and
        // any other value, null included, takes the pending-apply pre-check, because the check
        // compares against the literal.
        mRootView.showLoading();
        if ("00".equals(reviewType)) {
            checkJoinStatus(inviteId, inviterOrgId, inviterGroupId, orgInfoBean, reviewType);
        } else {
            checkPendingApply(inviteId, inviterOrgId, inviterGroupId, orgInfoBean, reviewType);
        }

    }

    public void checkJoinStatus(String inviteId, String inviterOrgId, String inviterGroupId, OrgInfoBean inviterOrgInfoBean, String reviewType) {
        // The detail query is keyed by inviterGroupId, and the callback calls equals on
        // inviterOrgId, so inviterOrgId must be non-null or onNext throws.
        addSubscribe(mModel.queryOrgDetail(inviterGroupId).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onNext(OrgInfoBean orgInfoBean) {
                mRootView.hideLoading();
                // Only an isJoin of "03" stops a new submission. If the groups match, the user
                // goes straight to the join review screen; if they differ, a prompt offers two
                // buttons that either open that review or just close the screen. Any other value
                // falls through to accepting the invite.
                if ("03".equals(orgInfoBean.getIsJoin())) {
                    if (inviterOrgId.equals(orgInfoBean.getOrgGroupId())) {
                        // The review screen receives the inviter's org bean passed into this
                        // method, not the bean just queried.
                        Router.getInstance().build("/org/OrgJoinReviewActivity").withSerializable("orgInfo", inviterOrgInfoBean).navigation();
                        mRootView.getActivity().finish();
                    } else {
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle(mRootView.getActivity().getString(R.string.prompt))
                                .setMessage(com.norvatro.appsign.org.R.string.org_wait_audit)
                                .setNegativeButton(com.norvatro.appsign.org.R.string.org_view_apply, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Router.getInstance().build("/org/OrgJoinReviewActivity").withSerializable("orgInfo", inviterOrgInfoBean).navigation();
                                        mRootView.getActivity().finish();
                                    }
                                })
                                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mRootView.getActivity().finish();
                                    }
                                })
                                .show();
                    }
                } else {
                    submitInviteReview(inviteId, inviterOrgId, inviterGroupId, inviterOrgInfoBean, reviewType);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                // A failed query ends the flow with a message, and no dialog or navigation
                // follows.
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void checkPendingApply(String inviteId, String inviterOrgId, String inviterGroupId, OrgInfoBean inviterOrgInfoBean, String reviewType) {
        addSubscribe(mModel.queryApplyStatus(inviterGroupId).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean applyStatusBean) {
                // Only an audit status of "00" stops a new submission here. Loading is hidden only
                // inside this branch, so on the other branch it stays shown until
                // submitInviteReview's callback hides it.
                if ("00".equals(applyStatusBean.getAuditStatus())) {
                    mRootView.hideLoading();
                    // This follows the same rule as the join check: a matching group id opens the
                    // change-group review screen directly, and any other group id gets a prompt
                    // with view and exit buttons.
                    if (inviterOrgId.equals(applyStatusBean.getOrgGroupId())) {
                        Router.getInstance().build("/org/OrgChangeGroupReviewActivity").withSerializable("orgInfo", inviterOrgInfoBean).navigation();
                        mRootView.getActivity().finish();
                    } else {
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle(mRootView.getActivity().getString(R.string.prompt))
                                .setMessage("您有未完成的加入申请正在审核，不能发起新的申请")
                                .setNegativeButton("查看申请", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Router.getInstance().build("/org/OrgChangeGroupReviewActivity").withSerializable("orgInfo", inviterOrgInfoBean).navigation();
                                        mRootView.getActivity().finish();
                                    }
                                })
                                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mRootView.getActivity().finish();
                                    }
                                })
                                .show();
                    }
                } else {
                    submitInviteReview(inviteId, inviterOrgId, inviterGroupId, inviterOrgInfoBean, reviewType);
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

    public void submitInviteReview(String inviteId, String inviterOrgId, String inviterGroupId, OrgInfoBean inviterOrgInfoBean, String reviewType) {
        addSubscribe(mModel.acceptInvite(inviteId, inviterOrgId, inviterGroupId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                // The route defaults to the change-group review and switches to the join review
                // only when reviewType is "00", which matches the pre-check that checkReviewStatus
                // chose.
                String targetRoute = "/org/OrgChangeGroupReviewActivity";
                if ("00".equals(reviewType)) {
                    targetRoute = "/org/OrgJoinReviewActivity";
                }
                Router.getInstance().build(targetRoute).withSerializable("orgInfo", inviterOrgInfoBean).navigation();
                // Finishing after navigating removes the invite screen from the back stack.
                mRootView.getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                // On failure the invite screen stays open and only a message is shown.
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
