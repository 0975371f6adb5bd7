/*
 * Turns a drawn signature bitmap into a seal in a chain of three calls. The model renders the
 * bitmap to a file and emits its path, the public service uploads that file, and the first
 * returned file id goes to applySignature. Each step starts the next from its onNext, so one
 * loading indicator, shown in uploadSignature, spans the whole chain and is hidden on each error
 * path. checkSealMade is a separate check: it either stops with a seal-exists dialog or leaves
 * loading on and asks the view to save the signature. On success no hide call is made; a
 * confirmation dialog finishes the activity instead.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;

import contract.UserSignModel2;
import contract.UserSignView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.util.ToastUtil;

public class UserSignPresenter extends BasePresenter<UserSignModel2, UserSignView> {
    public UserSignPresenter(UserSignModel2 model, UserSignView rootView) {
        super(model, rootView);
    }

    /**
     * Entry point of the chain; the bitmap is handed to the model together with the view's
     * activity.
     */
    public void uploadSignature(Bitmap bitmap) {
        mRootView.showLoading();
        addSubscribe(mModel.makeSealFromBitmap(mRootView.getActivity(), bitmap).subscribeWith(new DisposableSubscriber<String>() {
            @Override
            public void onNext(String path) {
                // Starts the upload while the loading indicator stays visible.
                uploadSignImage(path);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                // Any failure in rendering the bitmap shows the same fixed retry message instead
                // of converting the throwable.
                ToastUtil.showToast(mRootView.getActivity(), mRootView.getActivity().getString(R.string.upload_fail_retry));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    private void uploadSignImage(String filePath) {
        // The body carries the rendered file path and the two fixed values the upload service is
        // given for seal images.
        UploadBatchBody body = new UploadBatchBody(filePath, "sealImage", "01");
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                        // Only the first result is used. An empty list is passed to this
                        // subscriber's own onError with a retry message, so loading is still
                        // hidden and a toast shown.
                        if (uploadFileResultBeans.size() > 0) {
                            makeSeal(uploadFileResultBeans.get(0).getFileId());
                        } else {
                            onError(new Throwable(mRootView.getActivity().getString(R.string.upload_fail_retry)));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        ToastUtil.showToast(mRootView.getActivity(), ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Last step of the chain: applies the uploaded file id as the user's signature.
     */
    private void makeSeal(String fileId) {
        addSubscribe(mModel.applySignature(fileId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult result) {
                // On success the loading indicator is not hidden here; pressing confirm finishes
                // the activity, which ends the screen.
                new ZTBAlertDialog.AlertBuilder(mRootView.getActivity()).setTitle(mRootView.getActivity().getString(com.norvatro.appsign.seal.R.string.seal_make_success))
                        .setWindowGravity(40)
                        .setPositiveButton(mRootView.getActivity().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mRootView.getActivity().finish();
                            }
                        }).show();
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                ToastUtil.showToast(mRootView.getActivity(), ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Shows loading, then branches on whether a seal already exists.
     */
    public void checkSealMade() {
        mRootView.showLoading();
        addSubscribe(mModel.getSealMadeInfo().subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
            @Override
            public void onNext(OrgSealMadeBean orgSealMadeBean) {
                // A value of "01" takes the seal-exists branch. The constant is on the left, so a
                // null value takes the save branch.
                if ("01".equals(orgSealMadeBean.getIsMadeSeal())) {
                    mRootView.hideLoading();
                    mRootView.showSealExistsDialog();
                } else {
                    // Loading stays visible because saving the signature continues the work.
                    mRootView.saveSignature();
                }
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                ToastUtil.showToast(mRootView.getActivity(), ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
