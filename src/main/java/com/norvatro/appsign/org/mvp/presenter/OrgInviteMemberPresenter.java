/*
 * Backs the invite-member screen: it loads invite details from the model, renders the organization
 * id as a QR bitmap through the shared scan service, and saves that bitmap to the device's
 * pictures. Each subscriber is registered through addSubscribe and reports back to the view.
 * saveQrImage wraps saveBitmapToGallery in a Flowable, so the file write passes through the
 * RxTransformers.ioToMainScheduler transformer before the view is told the result.
 */
package com.norvatro.appsign.org.mvp.presenter;

import android.graphics.Bitmap;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgInviteInfoBean;

import app.org.api2.OrgInviteApi;
import app.org.api2.OrgInviteView;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.RxTransformers;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Flowable;

import app.util.MediaFileUtil;

/**
 * @description：邀请成员相关的presenter
 */
public class OrgInviteMemberPresenter extends BasePresenter<OrgInviteApi, OrgInviteView> {

    public OrgInviteMemberPresenter(OrgInviteApi model, OrgInviteView rootView) {
        super(model, rootView);
    }

    /**
     * Encodes orgId into a 200 by 200 bitmap. On success the view receives the bitmap but loading
     * is not hidden here; loading is hidden only on failure.
     */
    public void generateQrCode(String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance()
                .getScanService()
                .createQrCode(orgId, 200, 200)
                .subscribeWith(new DisposableSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        mRootView.showInviteQrCode(bitmap);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.org_generate_qrcode_fail));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void loadInviteInfo(String orgId) {
        addSubscribe(mModel.loadInviteInfo(orgId).subscribeWith(new DisposableSubscriber<OrgInviteInfoBean>() {
            @Override
            public void onNext(OrgInviteInfoBean info) {
                mRootView.hideLoading();
                mRootView.showInviteInfo(info);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                // Besides the message, an error state is shown with the fixed
                // org_permission_granted text, so every failure of this load, whatever its cause,
                // ends in the same error view.
                mRootView.showError(mRootView.getActivity().getString(R.string.org_permission_granted));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    private void saveBitmapToGallery(Bitmap bitmap, FlowableEmitter em) throws Throwable {
        // The file name is the current time in milliseconds plus .png, so a clock reading of 1234
        // ms gives 1234.png and two saves within the same millisecond produce the same name.
        String imageName = System.currentTimeMillis() + ".png";
        String localImagePath = MediaFileUtil.saveBitmapToPictures(mRootView.getActivity(), imageName, bitmap);
        // Emits the saved path once and completes. An exception thrown by saveBitmapToPictures
        // leaves the create lambda, and RxJava delivers it to the subscriber's onError.
        em.onNext(localImagePath);
        em.onComplete();
    }

    public void saveQrImage(Bitmap bitmap) {
        // At most one item is emitted per subscription, so the BUFFER strategy never has to hold
        // more than that path.
        addSubscribe(
                Flowable.<String>create(em -> saveBitmapToGallery(bitmap, em), BackpressureStrategy.BUFFER)
                        .compose(RxTransformers.ioToMainScheduler())
                        .subscribeWith(new DisposableSubscriber<String>() {
                            @Override
                            public void onNext(String localImagePath) {
                                // The saved path itself is not used; the view only gets a success
                                // message.
                                mRootView.hideLoading();
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.org_save_image_success));
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.org_save_image_fail));
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }
}
