/*
 * Uploads the front and back images of an ID card and submits credentials for the upload screen.
 * uploadIdCardImages sends both files in one call through the shared public service and passes the
 * result list to the view. submitCredentials calls the CommonQueryApi model with two ids and
 * closes the upload dialog on success.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.CommonQueryApi;
import app.ui.contract.UploadProgressView;

/**
 * 上传证件照 Presenter
 */
public class UploadCredentialsPresenter extends BasePresenter<CommonQueryApi, UploadProgressView> {

    public UploadCredentialsPresenter(CommonQueryApi model, UploadProgressView view) {
        super(model, view);
    }

    /**
     * The CommonBean reply is not read, so onNext only hides loading and the upload dialog. On an
     * error the dialog stays open and a message is shown.
     */
    public void submitCredentials(String tmpId, String vpId) {
        addSubscribe(mModel.queryCommon(tmpId, vpId).subscribeWith(new DisposableSubscriber<CommonBean>() {

            @Override
            public void onNext(CommonBean data) {
                mRootView.hideLoading();
                mRootView.hideUploadDialog();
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

    public void uploadIdCardImages(String frontPath, String backPath) {

        // Each file is tagged with its own field name, idCardFront or idCardSide, and the third
        // argument is empty for both.
        UploadBatchBody file1 = new UploadBatchBody(frontPath, "idCardFront", "");
        UploadBatchBody file2 = new UploadBatchBody(backPath, "idCardSide", "");
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(file1, file2)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {

                    @Override
                    public void onNext(List<UploadFileResultBean> fileList) {
                        // Unlike onError, this path does not call hideLoading. The whole result
                        // list is passed to showUploadProgress.
                        mRootView.showUploadProgress(fileList);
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
}
