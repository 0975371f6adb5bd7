/*
 * Handles the avatar screen through two requests. uploadHeadPortrait sends a local file to the
 * public upload service and returns the upload results to the view. saveHeadPortrait passes a
 * string, headImg, to the OrderActionApi model's cancelOrder and signals onUploadFinished once a
 * value arrives. An error in either request hides the loading indicator and shows the text
 * produced by ZTBExceptionHelper.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.ui.contract.OrderActionApi;
import app.ui.contract.UploadResultView;

public class EditHeaderPresenter extends BasePresenter<OrderActionApi, UploadResultView> {

    public EditHeaderPresenter(OrderActionApi model, UploadResultView rootView) {
        super(model, rootView);
    }

    public void saveHeadPortrait(String headImg) {
        // Success carries no data to the view: any ZTBHttpResult value just ends loading and
        // triggers onUploadFinished.
        Disposable disposable = mModel.cancelOrder(headImg)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult value) {
                        mRootView.hideLoading();
                        mRootView.onUploadFinished();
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
        addSubscribe(disposable);
    }

    public void uploadHeadPortrait(String filePath) {
        // The upload body wraps the file path together with the fixed "headPortrait" tag.
        UploadBatchBody uploadBean = new UploadBatchBody(filePath, "headPortrait", "");
        Flowable<List<UploadFileResultBean>> uploadTask = ZTBServiceProvider.getInstance().getPublicService().uploadFiles(uploadBean);
        Disposable disposable = uploadTask.subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
            @Override
            public void onNext(List<UploadFileResultBean> uploadImgBeans) {
                // Success passes the whole result list to showUploadedFiles without calling
                // hideLoading; only the error path below hides it here.
                mRootView.showUploadedFiles(uploadImgBeans);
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
        addSubscribe(disposable);

    }

}
