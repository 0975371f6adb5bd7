/*
 * Drives the user's seal scanning screen. It loads seal types, passes a photographed bitmap to the
 * model's binarizeSealImage, applies removeWhiteBackground by orientation, checks whether the user
 * already has a seal, uploads the chosen image and submits its file id. The upload chain runs
 * submitScanSealFor and then submitScanSeal with the first returned file id. The constructor
 * attempts OpenCV's native library loading before any image method can be called. Failures hide
 * loading and show a message, and a successful submission shows a confirmation and finishes the
 * activity.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import android.graphics.Bitmap;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import contract.UserScanSealModel2;
import contract.UserScanSealView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import org.opencv.android.OpenCVLoader;

/**
 * 扫描印章
 */
public class UserScanSealPresenter extends BasePresenter<UserScanSealModel2, UserScanSealView> {

    public UserScanSealPresenter(UserScanSealModel2 m, UserScanSealView rootView) {
        super(m, rootView);
        //OpenCVLoader初始化
        OpenCVLoader.initDebug();
    }

    /**
     * 上传扫描印章图片
     */
    private void submitScanSeal(String sealName, String sealType) {
        // The sealName parameter actually receives the uploaded file id. Success keeps loading
        // visible because the activity is finished right after the confirmation.
        addSubscribe(mModel.applyScanSeal(sealName, sealType)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.upload_success));
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 扫描的印章图片识别处理
     */
    public void recognizeScanImage(Bitmap bitmap, String sealType) {

        mRootView.showLoading();
        // Loading shown here is not hidden when a path arrives; the path goes to
        // onSignImageSelected. Only a failure hides loading, and it shows a fixed scan-retry text
        // rather than the exception message.
        addSubscribe(mModel.binarizeSealImage(mRootView.getActivity(), bitmap, sealType)
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // This file imports the common R, so the seal module's strings need the
                        // fully qualified R class.
                        mRootView.showMessage(
                                mRootView.getActivity().getString(com.norvatro.appsign.seal.R.string.seal_scan_fail_retry));
                    }

                    @Override
                    public void onNext(String s) {
                        mRootView.onSignImageSelected(s);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * 加载印章类型 - 扫章
     */
    public void loadScanSealTypes() {
        // Errors show a message, so onLoadComplete runs only when types arrive.
        addSubscribe(mModel.getSealTypes()
                .subscribeWith(new DisposableSubscriber<List<SealTypeBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(List<SealTypeBean> list) {
                        mRootView.onSealTypesLoaded(list);
                        mRootView.showContent();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 查询该用户是否已经制作过印章 - 扫章
     */
    public void checkScanSealMade(String sealName) {
        // Only "01" counts as already made. Any other value, null included, leaves loading on and
        // hands over to the view's submitSeal.
        mRootView.showLoading();
        addSubscribe(mModel.getOrgSealMade(sealName)
                .subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(OrgSealMadeBean bean) {
                        if ("01".equals(bean.getIsMadeSeal())) {
                            //已经制作过印章
                            mRootView.hideLoading();
                            mRootView.showSealExistsDialog();
                        } else {
                            //还未创建过印章
                            mRootView.submitSeal();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 上传印章图片 - 扫章
     *
     * @param sealName  为截取后的印章图片路径
     */
    public void submitScanSealFor(String sealName, String sealType) {

        // Loading starts here and stays up through submitScanSeal until a failure or the finished
        // submission.
        mRootView.showLoading();
        UploadBatchBody body = new UploadBatchBody(sealName, "sealImage", sealType);
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(List<UploadFileResultBean> list) {
                        // Only the first result's file id is submitted. An empty list goes through
                        // onError with the retry text, hiding loading just as a request failure
                        // would.
                        if (list.size() > 0) {
                            submitScanSeal(list.get(0).getFileId(), sealType);
                        } else {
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
     * 扫章 - 根据类型扫章
     */
    public void scanSealByType(int orientIndex, String path) {
        // This method has no showLoading, yet both outcomes hide it. orientIndex and the source
        // path go to the model, and the returned save path is shown before loading is hidden.
        addSubscribe(mModel.removeWhiteBackground(mRootView.getActivity(), orientIndex, path)
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(
                                mRootView.getActivity().getString(com.norvatro.appsign.seal.R.string.seal_scan_fail_retry));
                    }

                    @Override
                    public void onNext(String savePath) {
                        mRootView.showScannedImage(savePath);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }
}
