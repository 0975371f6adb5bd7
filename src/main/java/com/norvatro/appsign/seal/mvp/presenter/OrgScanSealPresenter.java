/*
 * Drives a seal-making screen: it turns a scanned code or a captured bitmap into a local image
 * path for the view, loads the seal types an organization can pick, and runs the make-seal chain.
 * That chain starts at checkMadeSeal, which either reports an existing seal or asks the view to
 * submit. uploadImageAndMake then uploads the file and passes the first returned file id to
 * runOcr, which calls makeSeal when the OCR status is accepted. If makeSeal reports expired
 * authorization, a dialog lets the user call applyStatus for the matching apply type, and the view
 * is then sent to organization authorization with that result. Every request is registered through
 * addSubscribe.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import android.content.DialogInterface;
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

import contract.ScanSealModel;
import contract.OrgScanSealView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import org.opencv.android.OpenCVLoader;

public class OrgScanSealPresenter extends BasePresenter<ScanSealModel, OrgScanSealView> {
    public OrgScanSealPresenter(ScanSealModel model, OrgScanSealView rootView) {
        super(model, rootView);
        // Loads the OpenCV native libraries into the process when the presenter is created, before
        // any image call made through the model.
        OpenCVLoader.initDebug();
    }

    /**
     * 加载扫码结果数据
     *
     * @param sealType
     * @param content
     */
    public void loadScanResult(int sealType, String content) {
        // The loading indicator is hidden on both outcomes but is never shown here, so the caller
        // shows it before this call; the model gets the activity, the seal type and the scanned
        // content, and emits a local image path.
        addSubscribe(mModel.convertScanImage(mRootView.getActivity(), sealType, content).subscribeWith(new DisposableSubscriber<String>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                // The throwable is dropped, so every failure shows the same retry text rather than
                // the underlying cause.
                mRootView.showMessage(mRootView.getActivity().getString(com.norvatro.appsign.seal.R.string.seal_scan_fail_retry));
            }

            @Override
            public void onNext(String imagePath) {
                // The image is shown before loading is hidden, so the indicator covers the moment
                // the view swaps in the picture.
                mRootView.showSealImage(imagePath);
                mRootView.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void recognizeBitmap(Bitmap bitmap) {
        mRootView.showLoading();
        // Only the error path hides the loading indicator shown just above; on success the emitted
        // path is stored as the view's uploaded image id and the indicator stays up.
        addSubscribe(mModel.binarizeImage(mRootView.getActivity(),bitmap).subscribeWith(new DisposableSubscriber<String>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getActivity().getString(com.norvatro.appsign.seal.R.string.seal_scan_fail_retry));
            }

            @Override
            public void onNext(String imgPath) {
                mRootView.setUploadedImageId(imgPath);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * No loading indicator is shown or hidden here; showContent is called on both outcomes
     * instead.
     */
    public void loadSealTypes(String orgId) {
        // A failed lookup shows the error message and the content, but the view gets no list.
        addSubscribe(mModel.getSealTypes(orgId).subscribeWith(new DisposableSubscriber<List<SealTypeBean>>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                mRootView.showContent();
            }

            @Override
            public void onNext(List<SealTypeBean> data) {
                mRootView.showSealTypes(data);
                mRootView.showContent();
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 审核状态
     *
     * @param orgId
     */
    public void applyStatus(String orgId, String groupId, String type) {
        // Goes straight to the shared org service instead of the model. The same type is passed
        // back to the view on success, so the navigation knows which kind of application was
        // queried. The loading indicator is not shown by this method, because callers such as the
        // expired-auth dialog run it after loading has already been hidden.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(orgId, groupId, type).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onNext(ApplyStatusBean item) {
                mRootView.hideLoading();
                mRootView.navigateToOrgAuth(item, type);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public void checkMadeSeal(String orgId, String groupId) {
        mRootView.showLoading();
        // Loading shown here carries through the rest of the chain: the "01" branch hides it,
        // while the other branch leaves it up for the submission that follows.
        addSubscribe(mModel.getMadeSeal(orgId, groupId).subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onNext(OrgSealMadeBean item) {
                // Calling equals on the literal keeps a null flag safe: null and every value other
                // than "01" fall to submitSeal. For example, "00" submits and "01" shows that a
                // seal already exists.
                if ("01".equals(item.getIsMadeSeal())) {
                    mRootView.hideLoading();
                    mRootView.showSealExists();
                } else {
                    mRootView.submitSeal();
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 制作印章
     *
     * @param imageId
     * @param orgId
     * @param sealName
     * @param groupId
     */
    public void makeSeal(String imageId, String orgId, String sealName, String groupId) {
        // The fourth argument is always an empty string, and groupId is not sent to the server;
        // groupId is kept only for the expired-auth dialog. ZTBAuthSubscriber splits the result
        // into success, expired authorization and a plain error text.
        addSubscribe(mModel.checkAuth(imageId, orgId, sealName, "").subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
            @Override
            public void _onNext(AuthExpiredResult authExpiredResult) {
                mRootView.showMessage(mRootView.getActivity().getString(com.norvatro.appsign.seal.R.string.seal_make_success));
                // On success the loading indicator is not hidden, because the activity is closed
                // straight after the message.
                mRootView.getActivity().finish();
            }

            @Override
            public void _onAuthExpired(AuthExpiredResult authExpiredResult) {
                mRootView.hideLoading();
                showAuthExpiredDialog(authExpiredResult, orgId, groupId);
            }

            @Override
            public void _onError(String error) {
                mRootView.hideLoading();
                mRootView.showMessage(error);
            }
        }));
    }

    public void uploadImageAndMake(String orgId, String filePath, String sealName, String groupId) {
        mRootView.showLoading();
        // The upload body takes the local path, the fixed tag "sealImage" and the seal name.
        UploadBatchBody body = new UploadBatchBody(filePath, "sealImage", sealName);

        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body).subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onNext(List<UploadFileResultBean> fileResultBeans) {
                // Only the first file id is used. For a result of two files with ids "a" and "b",
                // runOcr gets "a" and "b" is ignored. Loading stays up through runOcr and
                // makeSeal.
                if (fileResultBeans.size() > 0) {
                    runOcr(fileResultBeans.get(0).getFileId(), orgId, sealName, groupId);
                } else {
                    // An empty result is passed into this subscriber's own onError, so it hides
                    // loading and shows a message the same way a network failure does.
                    onError(new Throwable(mRootView.getActivity().getString(R.string.upload_fail_retry)));
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * ocr识别
     *
     * @param imageId
     * @param orgId
     * @param sealName
     * @param groupId
     */
    private void runOcr(String imageId, String orgId, String sealName, String groupId) {
        // The imageId returned by the upload is used for the OCR call and is then carried
        // unchanged into makeSeal or the confirmation prompt.
        addSubscribe(mModel.ocrScan(imageId, orgId, sealName).subscribeWith(new DisposableSubscriber<SealOCRBean>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onNext(SealOCRBean sealOCRBean) {
                // "00" goes straight on to makeSeal and keeps loading visible. "01" hands the tips
                // and the same image id to the view for confirmation. Any other status, including
                // null, shows the failure tips.
                if ("00".equals(sealOCRBean.getOcrStatus())) {
                    makeSeal(imageId, orgId, sealName, groupId);
                } else if ("01".equals(sealOCRBean.getOcrStatus())) {
                    mRootView.hideLoading();
                    mRootView.showScanConfirm(sealOCRBean.getTips(), imageId);
                } else {
                    mRootView.hideLoading();
                    mRootView.showScanFailed(sealOCRBean.getTips());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 展示 认证过期提示界面
     *
     * @param result
     */
    private void showAuthExpiredDialog(AuthExpiredResult result, String orgId, String groupId) {
        // The positive button maps the server code to an apply type: MANAGER_EXPIRED_CODE goes to
        // MANAGER_APPLY, LEGAL_SEAL_EXPIRED_CODE goes to LEGAL_SEAL_APPLY, and any other code,
        // null included, goes to MAIN_MANAGER_APPLY. The negative button is given no listener.
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity()).setTitle(mRootView.getActivity().getString(R.string.prompt))
                .setMessage(result.getMsg())
                .setPositiveButton(mRootView.getActivity().getString(R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ApplyType.MANAGER_EXPIRED_CODE.equals(result.getCode())) {
                            applyStatus(orgId, groupId, ApplyType.MANAGER_APPLY);
                        } else if (ApplyType.LEGAL_SEAL_EXPIRED_CODE.equals(result.getCode())) {
                            applyStatus(orgId, groupId, ApplyType.LEGAL_SEAL_APPLY);
                        } else {
                            applyStatus(orgId, groupId, ApplyType.MAIN_MANAGER_APPLY);
                        }
                    }
                }).setNegativeButton(mRootView.getActivity().getString(R.string.cancel), null).show();
    }

}
