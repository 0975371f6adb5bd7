/*
 * Saves an image from a URL into the device pictures collection off the main thread. saveImage
 * wraps saveBitmap in a Flowable moved through the IO-to-main transformer. The view gets a message
 * on success or failure, but the saved path is not passed on.
 */
package com.norvatro.appsign.common.mvp.presenter;

import android.graphics.Bitmap;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

import app.ImageLoader;
import app.RxTransformers;
import app.util.MediaFileUtil;

import commonview.AboutUsView;
import mvp.ICommonModel;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

/**
 * 预览大图Presenter
 */
public class PreviewImagePresenter extends BasePresenter<ICommonModel, AboutUsView> {

    /**
     * Built from the view alone, so no model is supplied to BasePresenter.
     */
    public PreviewImagePresenter(AboutUsView mRootView) {
        super(mRootView);
    }


    /**
     * Loads the bitmap with a blocking call, which is why it runs inside the Flowable. The file is
     * named from the current time in milliseconds plus ".png". Anything thrown here reaches the
     * subscriber's onError through Flowable.create.
     */
    private void saveBitmap(String url, FlowableEmitter emitter) throws Throwable {
        Bitmap bitmap = ImageLoader.getInstance()
                .loadBitmap(mRootView.getActivity(), url);
        String displayName = System.currentTimeMillis() + ".png";
        String path = MediaFileUtil.saveBitmapToPictures(mRootView.getActivity(), displayName, bitmap);
        emitter.onNext(path);
        emitter.onComplete();
    }

    public void saveImage(String url) {
        // Emits a single path and then completes, so the BUFFER strategy never holds more than one
        // item.
        addSubscribe(Flowable.<String>create(emitter -> saveBitmap(url, emitter), BackpressureStrategy.BUFFER)
                .compose(RxTransformers.ioToMainScheduler())
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String path) {
                        mRootView.showMessage("");
                    }
                })
        );
    }
}
