/*
 * Handles a user making a personal seal. It loads the person seal types from a dictionary, checks
 * whether the user already has a seal, converts a bitmap into a seal image, uploads it and submits
 * the file id with the seal type. recognizeMakeSealImage starts the chain: convertUserSeal yields
 * a local path, uploadSealImageForMake uploads it, and submitMakeSeal sends the first file id.
 * Loading is shown once at the start and kept across these steps. Each failure hides it and shows
 * a message, while success shows a confirmation and finishes the activity.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import android.graphics.Bitmap;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;

import contract.IUserMakeSealModel;
import contract.UserMakeSealView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 制作印章
 */

public class UserMakeSealPresenter extends BasePresenter<IUserMakeSealModel, UserMakeSealView> {

    public UserMakeSealPresenter(IUserMakeSealModel m, UserMakeSealView rootView) {
        super(m, rootView);
    }

    /**
     * 提交印章信息
     */
    private void submitMakeSeal(String sealName, String sealType) {
        // The first argument actually carries the uploaded file id, as passed by
        // uploadSealImageForMake. Success leaves loading visible because the activity is finished
        // right after the message.
        addSubscribe(mModel.submitSeal(sealName, sealType)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.showMessage(
                                mRootView.getActivity().getString(R.string.seal_make_success));
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 加载个人印章类型
     */
    public void loadPersonSealTypes() {
        // The dictionary key "seal_type_person_make" selects the person seal types. Errors show
        // a message and then the content state.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getDictionaryList("seal_type_person_make")
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                        mRootView.showContent();
                    }

                    @Override
                    public void onNext(List<DictionaryBean> list) {
                        mRootView.onDictionaryLoaded(list);
                        mRootView.showContent();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 查询该用户是否已经制作过印章
     */
    public void checkSealMadeStatus() {
        // In the not-made branch loading is left on while the view's submitSeal continues the
        // flow.
        mRootView.showLoading();
        addSubscribe(mModel.getUserMadeSeal()
                .subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(OrgSealMadeBean bean) {
                        // Only "01" means a seal already exists; any other value, null included,
                        // proceeds to submitSeal.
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
     * 识别制作印章图片
     */
    public void recognizeMakeSealImage(Bitmap bitmap, String sealType) {

        // Loading starts here and stays on until a failure or the end of the submission.
        // Conversion errors show a fixed retry text instead of the exception's message.
        mRootView.showLoading();
        addSubscribe(mModel.convertUserSeal(mRootView.getActivity(), bitmap)
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // This file imports the seal module's R, so the common module's string
                        // needs the fully qualified R class.
                        mRootView.showMessage(
                                mRootView.getActivity().getString(com.norvatro.appsign.common.R.string.upload_fail_retry));
                    }

                    @Override
                    public void onNext(String path) {
                        uploadSealImageForMake(path, sealType);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 上传图片处理
     */
    private void uploadSealImageForMake(String sealPath, String sealType) {

        // There is no showLoading here because recognizeMakeSealImage already showed it. The body
        // pairs the converted path with the "sealImage" tag and the seal type.
        UploadBatchBody body = new UploadBatchBody(sealPath,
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
                        // Only the first result's file id is submitted. An empty list is sent
                        // through onError with the retry text, which hides loading and shows a
                        // message via handleException.
                        if (list.size() > 0) {
                            submitMakeSeal(list.get(0).getFileId(), sealType);
                        } else {
                            onError(new Throwable(
                                    mRootView.getActivity().getString(com.norvatro.appsign.common.R.string.upload_fail_retry)));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
