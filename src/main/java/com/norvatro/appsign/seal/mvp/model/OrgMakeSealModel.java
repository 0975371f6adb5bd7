/*
 * Groups three SealApi requests and one local image-saving step behind IOrgMakeSealModel.
 * getMadeSeal, checkAuth and getSealTypes each build a request from the shared ZTBHttpClient and
 * compose ioToMainScheduler before a result transformer. saveSealImage scales a bitmap, writes it
 * to the external cache folder and emits the saved path. The class holds no fields, so the calls
 * share no state and can be made in any order.
 */
package com.norvatro.appsign.seal.mvp.model;

import android.app.Activity;
import android.graphics.Bitmap;

import storage.CacheDirProvider;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import api.SealApi;

import contract.IOrgMakeSealModel;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import app.ImageLoader;
import app.RxTransformers;
import app.util.MediaFileUtil;

public class OrgMakeSealModel extends BaseModel implements IOrgMakeSealModel {
    @Override
    public Flowable<OrgSealMadeBean> getMadeSeal(String blessSignAppId, String certType) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getMadeSeal(blessSignAppId, certType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Unlike the other requests here, this one uses handleResultWithRawData. The fixed "01" is
     * sent as the second argument, and accessCode is passed ahead of userIdentifyId, which is the
     * reverse of this method's own parameter order.
     */
    @Override
    public Flowable<AuthExpiredResult> checkAuth(String blessSignAppId, String userVid, String userIdentifyId, String accessCode) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .checkAuth(blessSignAppId, "01", userVid, accessCode, userIdentifyId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultWithRawData());
    }

    @Override
    public Flowable<String> saveSealImage(Activity activity, Bitmap bitmap, String fileName) {
        // Flowable.create runs the scaling and the write inside the subscription, so an exception
        // from either reaches onError instead of being thrown to the caller. On success exactly
        // one path is emitted.
        return Flowable.<String>create(emitter -> {
            // What gets written is the result of scaleBitmap with a 500 by 500 target, not the
            // bitmap that was passed in.
            String path = MediaFileUtil.saveBitmapWithTimestamp(
                    ImageLoader.getInstance().scaleBitmap(bitmap, 500, 500),
                    CacheDirProvider.getInstance().getExternalCachePath(activity));//存在本地文件夹
            emitter.onNext(path);
        }, BackpressureStrategy.BUFFER).compose(RxTransformers.ioToMainScheduler());
    }

    @Override
    public Flowable<List<SealTypeBean>> getSealTypes(String userIdentifyId) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getSealTypes("01", userIdentifyId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
