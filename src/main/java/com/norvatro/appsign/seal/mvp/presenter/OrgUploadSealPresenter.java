/*
 * Drives the organization seal upload screen. It loads seal types, shows a picked seal image,
 * checks whether the organization already has a seal, uploads the image, runs an OCR check on the
 * uploaded file and submits the result through an authorization check. The upload chain runs
 * uploadSealImage, then checkSealOcr with the first returned file id, then submitSeal when the OCR
 * status is "00". Loading shown at the start of a step stays visible across these hops; error and
 * stopping branches hide it, while a successful submission finishes the activity instead. An
 * expired authorization opens a dialog whose button calls requestApplyStatus.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import android.graphics.Bitmap;

import constant.ApplyType;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBAuthSubscriber;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealOCRBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import contract.IOrgUploadSealModel;
import contract.OrgUploadSealView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 机构上传印章
 */

public class OrgUploadSealPresenter extends BasePresenter<IOrgUploadSealModel, OrgUploadSealView> {
    public OrgUploadSealPresenter(IOrgUploadSealModel m, OrgUploadSealView rootView) {
        super(m, rootView);
    }

    /**
     * 加载印章类型
     */
    public void loadSealTypes(String orgId) {
        // Only onNext touches the view, handing the list to showSealTypes before showing the
        // content state; onError and onComplete leave the view as it is.
        addSubscribe(mModel.getSealTypes(orgId).subscribeWith(new DisposableSubscriber<List<SealTypeBean>>() {
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(List<SealTypeBean> list) {
                mRootView.showSealTypes(list);
                mRootView.showContent();
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 查询申请状态
     */
    public void requestApplyStatus(String orgId, String activeCode, String applyType) {
        // The status comes from the org service rather than the injected model and is passed to
        // navigateToOrgAuth together with the same applyType. Both outcomes hide loading, and
        // errors become a message through handleException.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(orgId, activeCode, applyType).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onNext(ApplyStatusBean statusBean) {
                mRootView.hideLoading();
                mRootView.navigateToOrgAuth(statusBean, applyType);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * authorize过期时显示对话框
     */
    private void showAuthExpiredDialog(AuthExpiredResult bean, String orgId, String activeCode) {
        // The dialog text is the server message from bean.getMsg(). Only the positive button acts,
        // because the negative button gets no listener.
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle(mRootView.getActivity().getString(R.string.prompt))
                .setMessage(bean.getMsg())
                .setPositiveButton(mRootView.getActivity().getString(R.string.update_now),
                        (dialog, which) -> {
                            // The result code picks the apply type. RENEW_CODE requests RENEW,
                            // REAUTH_CODE requests REAUTH, and any other code falls back to
                            // UPDATE. For example, a code equal to REAUTH_CODE calls
                            // requestApplyStatus(orgId, activeCode, ApplyType.REAUTH).
                            if (ApplyType.RENEW_CODE.equals(bean.getCode())) {
                                requestApplyStatus(orgId, activeCode, ApplyType.RENEW);
                            } else if (ApplyType.REAUTH_CODE.equals(bean.getCode())) {
                                requestApplyStatus(orgId, activeCode, ApplyType.REAUTH);
                            } else {
                                requestApplyStatus(orgId, activeCode, ApplyType.UPDATE);
                            }
                        })
                .setNegativeButton(mRootView.getActivity().getString(R.string.cancel), null)
                .show();
    }

    /**
     * 提交印章
     */
    public void submitSeal(String sealName, String sealType, String sealPath, String activeCode) {
        // checkAuth gets the three values plus an empty fourth argument. ZTBAuthSubscriber splits
        // the outcome into _onAuthExpired, _onError with a ready-made text, and _onNext.
        addSubscribe(mModel.checkAuth(sealName, sealType, sealPath, "")
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onAuthExpired(AuthExpiredResult bean) {
                        mRootView.hideLoading();
                        showAuthExpiredDialog(bean, sealType, activeCode);
                    }

                    @Override
                    public void _onError(String message) {
                        mRootView.hideLoading();
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void _onNext(AuthExpiredResult bean) {
                        // Success does not hide loading; the confirmation is shown and the
                        // activity is finished right after.
                        mRootView.showMessage(
                                mRootView.getActivity().getString(R.string.upload_success));
                        mRootView.getActivity().finish();
                    }
                }));
    }

    /**
     * 校验印章ocr
     */
    private void checkSealOcr(String fileId, String sealName, String sealType, String sealPath) {
        // Only fileId, sealName and sealType go to ocrScan; sealPath is just carried along to
        // submitSeal.
        addSubscribe(mModel.ocrScan(fileId, sealName, sealType)
                .subscribeWith(new DisposableSubscriber<SealOCRBean>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(SealOCRBean bean) {
                        // Status "00" keeps loading visible and passes the same four values, in
                        // the same order, to submitSeal. "01" hides loading and gives the tips and
                        // fileId to showSealRemakeDialog. Any other status, null included, shows
                        // the tips in showCheckFailDialog.
                        if ("00".equals(bean.getOcrStatus())) {
                            //校验成功
                            submitSeal(fileId, sealName, sealType, sealPath);
                        } else if ("01".equals(bean.getOcrStatus())){
                            //校验失败
                            mRootView.hideLoading();
                            mRootView.showSealRemakeDialog(bean.getTips(),fileId);
                        }else {
                            //其他状态
                            mRootView.hideLoading();
                            mRootView.showCheckFailDialog(bean.getTips());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 识别印章图片
     */
    public void recognizeSealImage(Bitmap bitmap) {
        // This method never calls showLoading itself, but both outcomes hide it. The returned path
        // is shown before loading is hidden, and errors put the raw Throwable message in a confirm
        // dialog instead of a handleException text.
        addSubscribe(mModel.uploadSealImage(mRootView.getActivity(), bitmap)
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(t.getMessage());
                    }

                    @Override
                    public void onNext(String path) {
                        mRootView.showSealImage(path);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 上传图片
     */
    public void uploadSealImage(String sealName, String path, String sealType, String orgId) {

        // Loading starts here and, on success, stays up through checkSealOcr and submitSeal.
        mRootView.showLoading();
        // The batch body pairs the local path with the fixed "sealImage" tag and sealType.
        UploadBatchBody body = new UploadBatchBody(path,
                "sealImage", sealType);
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(List<UploadFileResultBean> list) {
                        // Only the first upload result is used: its file id becomes checkSealOcr's
                        // fileId, followed by sealName, sealType and orgId in that order.
                        if (list.size() > 0) {
                            //上传之后校验一下印章ocr
                            checkSealOcr(list.get(0).getFileId(),sealName, sealType, orgId);
                        } else {
                            // An empty list is routed through this subscriber's own onError with a
                            // localized retry text, so it hides loading and shows a message the
                            // same way a request failure does.
                            onError(new Throwable(
                                    mRootView.getActivity().getString(R.string.upload_fail_retry)));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 查询该机构是否已经制作过印章
     */
    public void checkSealMade(String orgId, String sealName) {
        // If no seal exists, loading stays visible while the view's uploadSeal carries the flow
        // on.
        mRootView.showLoading();
        addSubscribe(mModel.getMadeSeal(orgId, sealName)
                .subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(OrgSealMadeBean bean) {
                        // Only "01" counts as already made; any other value, null included, goes
                        // to uploadSeal.
                        if ("01".equals(bean.getIsMadeSeal())) {
                            //已经制作过印章
                            mRootView.hideLoading();
                            mRootView.showSealAlreadyExists();
                        } else {
                            //还未创建过印章
                            mRootView.uploadSeal();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
