/*
 * Decides where a user goes after asking to join an organization, and runs the withdraw, urge and
 * state-load actions of the join screen. checkJoinedAndProceed starts the routing chain: it
 * fetches org info, stops with a dialog if the user has already joined, and otherwise hands off to
 * checkDualIdentity for group requests or to checkOrgIdentityAndRetrieve for the rest.
 * checkDualIdentity then picks checkOrgIdentityAndRetrieve or navigateByApplyStatus from the
 * dual-identity flag, and those two end in a Router navigation or a confirmation dialog. Each step
 * starts the next one only from its onNext, so the chain's requests run strictly one after
 * another. The remaining public methods are independent single requests whose results go straight
 * to the view.
 */
package com.norvatro.appsign.org.mvp.presenter;

import android.content.DialogInterface;

import constant.ApplyType;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgJoinStateBean;

import app.org.api2.OrgJoinApi;
import app.org.api2.OrgJoinView;

import router.Router;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Drives the join-review flow. Every request is registered through addSubscribe. Each failure
 * hides the loading indicator before the message is shown.
 */
public class OrgJoinReviewPresenter extends BasePresenter<OrgJoinApi, OrgJoinView> {
    /**
     * The subscribers below reach the model and the view through the inherited fields mModel and
     * mRootView, which are filled from these two arguments.
     */
    public OrgJoinReviewPresenter(OrgJoinApi model, OrgJoinView rootView) {
        super(model, rootView);
    }

    /**
     * This is the second step for group requests, reached from checkJoinedAndProceed or called
     * directly, and it asks for the join-apply status of orgId within groupId. On success it only
     * starts the next request: across this whole chain, hideLoading runs only on failure.
     */
    public void checkDualIdentity(String orgId, String groupId){
        addSubscribe(mModel.loadJoinApplyStatus(orgId,groupId)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        // A dual-identity flag of "01" sends the request down the
                        // organization-level path, still tagged FROM_GROUP so a confirmation
                        // dialog appears before retrieval. Any other value, including null, falls
                        // through to the group status check.
                        if ("01".equals(applyStatusBean.getIsDualIdentify())) {
                            checkOrgIdentityAndRetrieve(orgId, ApplyType.FROM_GROUP);
                        }
                        else{
                            navigateByApplyStatus(orgId, groupId);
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

    /**
     * Routes a group request on its audit status alone, sending orgId, group and fromType
     * FROM_GROUP to whichever page opens.
     */
    private void navigateByApplyStatus(String orgId, String group) {
        addSubscribe(mModel.loadJoinStatus(orgId,group).subscribeWith(
                new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        // Comparing from the literal side makes a null audit status count as
                        // neither value, so it lands on the review page instead of throwing.
                        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                            Router.getInstance().build("/org/OrgGetBackActivity").
                                    withString("orgId", orgId).withString("group",group).
                                    withString("fromType", ApplyType.FROM_GROUP).
                                    navigation();
                        } else {
                            Router.getInstance().build("/org/OrgGetBackReviewActivity")
                                    .withSerializable("orgId", orgId).
                                    withString("group",group).
                                    withString("fromType", ApplyType.FROM_GROUP)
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

    /**
     * Checks the user's status at organization level from orgId alone, without a group. fromType
     * only decides whether a confirmation comes before retrieval. The review-page branch always
     * sends FROM_ORG, whatever fromType was passed.
     */
    private void checkOrgIdentityAndRetrieve(String orgId, String fromType) {
        addSubscribe(mModel.loadJoinStatusById(orgId)
                .subscribeWith(
                        new DisposableSubscriber<ApplyStatusBean>() {
                            @Override
                            public void onNext(ApplyStatusBean applyStatusBean) {
                                // Applies the same rule as navigateByApplyStatus: "-1" or "01"
                                // leads to retrieval, and any other status, null included, leads
                                // to the review page.
                                if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                                    // Group-originated requests first get a prompt built from
                                    // org_same_identity, and cancel has a null listener, so it
                                    // only closes the dialog. Example: reached from
                                    // checkDualIdentity, fromType is FROM_GROUP and the dialog
                                    // appears. Reached from checkJoinedAndProceed with a non-group
                                    // fromType, the page opens at once.
                                    if (ApplyType.FROM_GROUP.equals(fromType)) {
                                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                                .setTitle(mRootView.getActivity().getString(R.string.prompt))
                                                .setMessage(com.norvatro.appsign.org.R.string.org_same_identity)
                                                .setPositiveButton(com.norvatro.appsign.org.R.string.org_confirm_retrieve,
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                navigateToOrgGetBack(orgId);
                                                            }
                                                        }).
                                                setNegativeButton(mRootView.getActivity().getString(R.string.cancel), null)
                                                .show();
                                    } else {
                                        navigateToOrgGetBack(orgId);
                                    }
                                } else {
                                    Router.getInstance()
                                            .build("/org/OrgGetBackReviewActivity")
                                            .withSerializable("orgId", orgId)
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

    /**
     * Static because it touches only the Router. It always tags the retrieval page FROM_ORG and
     * leaves out group, even when reached from a group request after the prompt.
     */
    private static void navigateToOrgGetBack(String orgId) {
        Router.getInstance().build("/org/OrgGetBackActivity")
                .withSerializable("orgId", orgId)
                .withString("fromType", ApplyType.FROM_ORG)
                .navigation();
    }

    /**
     * Public entry point of the routing chain. The subscriber captures orgId, group and fromType
     * and passes them unchanged to the next step, and group is used only when fromType equals
     * FROM_GROUP. A null fromType fails that test and takes the organization branch.
     */
    public void checkJoinedAndProceed(final String orgId, final String group, final String fromType) {
        // This call goes through the shared org service rather than mModel, and its subscription
        // is handed to addSubscribe.
        addSubscribe(ZTBServiceProvider.getInstance()
                .getOrgService()
                .getOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(final OrgInfoBean orgInfoBean) {
                        //已加入
                        if ("01".equals(orgInfoBean.getIsJoin())) {
                            new ZTBAlertDialog.AlertBuilder((mRootView).getActivity())
                                    .setTitle(mRootView.getActivity().getString(R.string.prompt))
                                    .setMessage(com.norvatro.appsign.org.R.string.org_already_join_refresh)
                                    .setPositiveButton(mRootView.getActivity().getString(R.string.confirm),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    (mRootView).getActivity().finish();
                                                }
                                            }).show();
                            return;
                        }
                        if (ApplyType.FROM_GROUP.equals(fromType)) {
                            // 检测双重身份
                            checkDualIdentity(orgId,group);
                        } else {
                            // 检测组织申请状态
                            checkOrgIdentityAndRetrieve(orgId, fromType);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Failures in this lookup produce a message and no navigation.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }
                }));
    }

    /**
     * Withdraws the join application. On success the view moves to step 1.
     */
    public void withdrawJoinApplication(String orgId) {
        // The step change happens only in onNext. onComplete is empty, so a response that
        // completes without emitting a value leaves the step and the loading indicator as they
        // were.
        addSubscribe(mModel.revokeJoinApply(orgId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult ztbHttpResult) {
                        mRootView.hideLoading();
                        mRootView.showJoinStep(1);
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
     * Passes the loaded bean to showJoinState as received. Unlike the other actions here, failures
     * are reported through showErrorConfirmDialog instead of showMessage.
     */
    public void loadJoinState(String orgId) {
        addSubscribe(mModel.loadJoinState(orgId)
                .subscribeWith(new DisposableSubscriber<OrgJoinStateBean>() {
                       @Override
                       public void onNext(OrgJoinStateBean orgJoinStateBean) {
                           mRootView.hideLoading();
                           mRootView.showJoinState(orgJoinStateBean);
                       }

                       @Override
                       public void onError(Throwable t) {
                           mRootView.hideLoading();
                           mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                       }

                       @Override
                       public void onComplete() {

                       }
                   }
                ));
    }

    /**
     * Urges the managers to review the join application. On success the view moves to step 2.
     */
    public void urgeJoinApplication(String orgId) {
        // Same shape as withdrawJoinApplication: the view moves to step 2 only from onNext, and an
        // empty completion changes nothing.
        addSubscribe(mModel.remindJoinApplyManager(orgId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                       @Override
                       public void onNext(ZTBHttpResult ztbHttpResult) {
                           mRootView.hideLoading();
                           mRootView.showJoinStep(2);
                       }

                       @Override
                       public void onError(Throwable t) {
                           mRootView.hideLoading();
                           mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                       }

                       @Override
                       public void onComplete() {

                       }
                   }
                ));

    }
}
