/*
 * Handles the business-license upload and the check for an expired organization authorization,
 * then routes to the update-authorization pages. checkAuthExpired asks the model for the expiry
 * status. An expired result opens a dialog whose confirm button maps the result code to a fromType
 * and calls checkUpdateAuthStatus. That method picks the update page or its review page from the
 * audit status. uploadBusinessLicense is independent and goes through the shared public service
 * instead of the model.
 */
package com.norvatro.appsign.org.mvp.presenter;

import android.content.DialogInterface;

import constant.ApplyType;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBAuthSubscriber;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import app.org.api2.AuthExpiredQueryApi;
import app.org.api2.UploadView;

import router.Router;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgLicensePresenter extends BasePresenter<AuthExpiredQueryApi, UploadView> {

    public OrgLicensePresenter(AuthExpiredQueryApi model, UploadView rootView) {
        super(model, rootView);
    }

    /**
     * Wraps the single image path in an UploadBatchBody tagged "businessLicense" with an empty
     * third argument, and passes whatever list the service returns to showUploadedFiles. Only the
     * failure path calls hideLoading.
     */
    public void uploadBusinessLicense(String imagePath) {
        UploadBatchBody body = new UploadBatchBody(imagePath, "businessLicense", "");
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService()
                .uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                       @Override
                       public void onNext(List<UploadFileResultBean> uploadFileResultBean) {
                           mRootView.showUploadedFiles(uploadFileResultBean);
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

    public void checkAuthExpired(final OrgInfoBean orgInfoBean, final String fromType) {
        // orgInfoBean must be non-null, because its orgId is read while the request is built.
        // Results arrive through the three callbacks overridden from ZTBAuthSubscriber, and each
        // hides loading first. Errors already arrive as a message string, so no ZTBExceptionHelper
        // call is needed.
        addSubscribe(mModel.loadAuthExpiredStatus(orgInfoBean.getOrgId(), fromType)
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onAuthExpired(AuthExpiredResult authExpiredResult) {
                        mRootView.hideLoading();
                        showAuthExpiredDialog(authExpiredResult, orgInfoBean);
                    }

                    @Override
                    public void _onError(String message) {
                        mRootView.hideLoading();
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void _onNext(AuthExpiredResult authExpiredResult) {
                        mRootView.hideLoading();
                        mRootView.showUploadEmpty();
                    }
                }));
    }

    /**
     * The dialog text comes from result.getMsg(), and the same result and bean are captured for
     * the confirm handler. Cancel has a null listener, so it only closes the dialog.
     */
    private void showAuthExpiredDialog(final AuthExpiredResult result, final OrgInfoBean orgInfoBean) {
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle(mRootView.getActivity().getString(R.string.prompt))
                .setMessage(result.getMsg())
                .setPositiveButton(mRootView.getActivity().getString(R.string.update_now),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A code that matches neither expiry constant still proceeds, as
                                // FROM_OTHER, instead of being dropped.
                                if (ApplyType.CODE_ORG_EXPIRED.equals(result.getCode())) {
                                    checkUpdateAuthStatus(orgInfoBean,ApplyType.FROM_ORG);
                                } else if (ApplyType.CODE_GROUP_EXPIRED.equals(result.getCode())) {
                                    checkUpdateAuthStatus(orgInfoBean, ApplyType.FROM_GROUP);
                                } else {
                                    checkUpdateAuthStatus(orgInfoBean, ApplyType.FROM_OTHER);
                                }
                            }
                        }).
                setNegativeButton(mRootView.getActivity().getString(R.string.cancel), null)
                .show();
    }

    /**
     * Public, so it can also be called without the dialog. It queries the apply status for the org
     * and its group with the given fromType, and sends the same orgInfoBean and fromType to
     * whichever page opens.
     */
    public void checkUpdateAuthStatus(final OrgInfoBean orgInfoBean, final String fromType) {
        addSubscribe(ZTBServiceProvider.getInstance()
                .getOrgService()
                .getApplyStatus(orgInfoBean.getOrgId(), orgInfoBean.getGroupId(), fromType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();
                        // Audit status "-1" or "01" opens the update page; any other value, null
                        // included, opens the review page.
                        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                            Router.getInstance()
                                    .build("/org/OrgUpdateAuthActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", fromType)
                                    .navigation();
                        } else {
                            Router.getInstance()
                                    .build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", fromType)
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
