/*
 * Drives the organisation seal-making screen. The main chain starts at uploadAndMakeSeal: the
 * model saves the bitmap to a file, makeSealWithImage uploads that file, and submitMakeSeal sends
 * the first returned file ID with the seal details. On success it shows a message and closes the
 * activity. An error with code 600 that carries data opens a dialog whose confirm button calls
 * checkSealApplyStatus, which ends in navigateToOrgAuth. Loading is raised once at the start and
 * stays up across the chained steps until a failure hides it or the activity closes. checkMadeSeal
 * and loadSealTypes are separate entry points.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import constant.ApplyType;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBApiException;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import contract.IOrgMakeSealModel;
import contract.OrgMakeSealView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * <p>描述：生成公章页面的Presenter </p>
 */


public class OrgMakeSealPresenter extends
        BasePresenter<IOrgMakeSealModel, OrgMakeSealView> {

    public OrgMakeSealPresenter(IOrgMakeSealModel model, OrgMakeSealView rootView) {
        super(model, rootView);
    }

    /**
     * 获取印章类型
     */

    public void loadSealTypes(String nodeType) {
        // Shows no loading itself; on success the list goes to showSealTypes before showContent
        // switches the view to its content.
        addSubscribe(mModel.getSealTypes(nodeType)
                .subscribeWith(new DisposableSubscriber<List<SealTypeBean>>() {
                    @Override
                    public void onNext(List<SealTypeBean> sealTypeBeans) {
                        mRootView.showSealTypes(sealTypeBeans);
                        mRootView.showContent();
                    }

                    // Failures hide loading and show the error message; neither showSealTypes nor
                    // showSealTypesDone runs.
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
     * 查询印章申请状态
     */
    public void checkSealApplyStatus(String sealStatus, String applyId, final String applyType) {
        // Goes to the org service directly, not through the model; applyType is handed to
        // navigateToOrgAuth together with the returned status.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService()
                .getApplyStatus(sealStatus, applyId, applyType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean statusBean) {
                        mRootView.hideLoading();
                        mRootView.navigateToOrgAuth(statusBean, applyType);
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
     * 查询是否做过印章
     */

    public void checkMadeSeal(String userId, String sealType) {
        // Raises loading before the query. An isMadeSeal of "01" hides it and calls
        // showSealExists; any other value, null included, leaves loading up and calls submitSeal
        // on the view.
        mRootView.showLoading();
        addSubscribe(mModel.getMadeSeal(userId, sealType)
                .subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
                    @Override
                    public void onNext(OrgSealMadeBean madeBean) {
                        if ("01".equals(madeBean.getIsMadeSeal())) {
                            mRootView.hideLoading();
                            mRootView.showSealExists();
                        } else {
                            mRootView.submitSeal();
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
     * 提交生成印章请求
     *
     * @param fileId 印章图片的文件ID
     */
    private void submitMakeSeal(String fileId, final String sealName, final String authId,
            final String authUserName, final String applyId) {
        // Reached only from makeSealWithImage, which passes userId as authId and authCode as
        // authUserName.
        addSubscribe(mModel.checkAuth(fileId, sealName, authId, authUserName)
                .subscribeWith(new DisposableSubscriber<AuthExpiredResult>() {
                    @Override
                    public void onNext(AuthExpiredResult authExpiredResult) {
                        // Success does not hide loading; the message is shown and the activity is
                        // closed.
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.seal_make_success));
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Code 600 with data opens the auth-expired dialog, and code 600 without
                        // data only hides loading and shows nothing. Every other error becomes a
                        // message.
                        if (t instanceof ZTBApiException) {
                            ZTBApiException apiException = (ZTBApiException) t;
                            if (apiException.getCode() == 600) {
                                if (apiException.getData() != null) {
                                    showAuthExpiredDialog((AuthExpiredResult) apiException.getData(), sealName, applyId);
                                }
                            } else {
                                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                            }
                        } else {
                            mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Shows the server text from msgResult with an update button and a cancel button that only
     * dismisses. Update picks the apply type from msgResult's code: the secondary expired code
     * maps to the secondary type, the primary one to the primary type, and anything else to the
     * default. It then rechecks the apply status.
     */
    private void showAuthExpiredDialog(final AuthExpiredResult msgResult, final String sealStatus, final String applyId) {
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle(mRootView.getActivity().getString(com.norvatro.appsign.common.R.string.prompt))
                .setMessage(msgResult.getMsg())
                .setPositiveButton(mRootView.getActivity().getString(com.norvatro.appsign.common.R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ApplyType.EXPIRED_CODE_SECONDARY.equals(msgResult.getCode())) {
                            checkSealApplyStatus(sealStatus, applyId, ApplyType.APPLY_TYPE_SECONDARY);
                        } else if (ApplyType.EXPIRED_CODE_PRIMARY.equals(msgResult.getCode())) {
                            checkSealApplyStatus(sealStatus, applyId, ApplyType.APPLY_TYPE_PRIMARY);
                        } else {
                            checkSealApplyStatus(sealStatus, applyId, ApplyType.APPLY_TYPE_DEFAULT);
                        }
                    }
                })
                .setNegativeButton(mRootView.getActivity().getString(com.norvatro.appsign.common.R.string.cancel), null)
                .show();
    }

    /**
     * Private; reached only from uploadAndMakeSeal's onNext with the path of the saved image.
     */
    private void makeSealWithImage(String sealImagePath, final String sealName, final String userId, final String authCode,
            final String applyId) {
        // Uploads the saved file under the "sealImage" category, tied to userId.
        UploadBatchBody body = new UploadBatchBody(sealImagePath, "sealImage", userId);
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService()
                        .uploadFiles(body)
                        .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                            @Override
                            public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                                // Only the first returned file ID is used. An empty list is routed
                                // into this subscriber's own onError with the retry text, so
                                // loading is hidden and the message shown as for a network
                                // failure.
                                if (uploadFileResultBeans.size() > 0) {
                                    submitMakeSeal(uploadFileResultBeans.get(0).getFileId(), sealName, userId, authCode,
                                            applyId);
                                } else {
                                    onError(new Throwable(mRootView.getActivity().getString(com.norvatro.appsign.common.R.string.upload_fail_retry)));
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
     * Public entry point of the seal-making chain; loading raised here stays up through saving,
     * uploading and submitting.
     */
    public void uploadAndMakeSeal(Bitmap sealImage, final String sealName, final String userId, final String authCode,
            final String applyId) {
        mRootView.showLoading();
        addSubscribe(
                mModel.saveSealImage(mRootView.getActivity(), sealImage, userId)
                        .subscribeWith(new DisposableSubscriber<String>() {
                            @Override
                            public void onNext(String sealImagePath) {
                                // Each step starts the next from its onNext, so the steps run
                                // strictly in order and a failure stops the chain at that step.
                                makeSealWithImage(sealImagePath, sealName, userId, authCode, applyId);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The save error itself is not shown; the user always sees the
                                // generic retry text.
                                mRootView.hideLoading();
                                mRootView.showMessage(mRootView.getActivity()
                                        .getString(com.norvatro.appsign.common.R.string.upload_fail_retry));
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }
}
