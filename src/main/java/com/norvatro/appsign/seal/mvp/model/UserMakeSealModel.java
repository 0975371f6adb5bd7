/*
 * Provides two SealApi requests and one local bitmap save behind IUserMakeSealModel.
 * getUserMadeSeal and submitSeal each build a request from the shared ZTBHttpClient and compose
 * ioToMainScheduler before a result transformer. convertUserSeal scales a bitmap, writes it to the
 * external cache folder and emits the saved path.
 */
package com.norvatro.appsign.seal.mvp.model;

import android.app.Activity;
import android.graphics.Bitmap;

import storage.CacheDirProvider;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;

import api.SealApi;

import contract.IUserMakeSealModel;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import app.ImageLoader;
import app.RxTransformers;
import app.util.MediaFileUtil;

public class UserMakeSealModel extends BaseModel implements IUserMakeSealModel {
    @Override
    public Flowable<OrgSealMadeBean> getUserMadeSeal() {
        // Takes no arguments and always sends the fixed "02", unlike the "01" used by the other
        // seal models.
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getUserMadeSeal("02")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Unlike the other requests here, this one composes handleHttpResult and emits a ZTBHttpResult
     * rather than a bean. The fixed "01" sits between imageUrl and userIdentifyId.
     */
    @Override
    public Flowable<ZTBHttpResult> submitSeal(String imageUrl, String userIdentifyId) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .submitSeal(imageUrl, "01", userIdentifyId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<String> convertUserSeal(Activity activity, Bitmap bitmap) {
        return Flowable.<String>create(emitter -> {
            // Scaled with a 180 by 180 target, smaller than the 500 by 500 used for organisation
            // seal images, then saved in the external cache folder.
            String path = MediaFileUtil.saveBitmapWithTimestamp(
                    ImageLoader.getInstance().scaleBitmap(bitmap, 180, 180),
                    CacheDirProvider.getInstance().getExternalCachePath(activity));//存在本地文件夹
            emitter.onNext(path);
        }, BackpressureStrategy.BUFFER).compose(RxTransformers.ioToMainScheduler());
    }
}
