/*
 * Supports uploading a ready-made seal image. uploadSealImage checks the bitmap and saves it
 * locally, and four SealApi requests cover the made-seal flag, OCR, the auth check and seal types.
 * The local step runs inside Flowable.create and emits the saved path once on success. Failures
 * arrive as a Throwable whose message is a localized resource string. The server requests share
 * the ZTBHttpClient instance and compose ioToMainScheduler before a result transformer.
 */
package com.norvatro.appsign.seal.mvp.model;

import android.app.Activity;
import android.graphics.Bitmap;

import storage.CacheDirProvider;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealOCRBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import api.SealApi;

import contract.IOrgUploadSealModel;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import app.ImageLoader;
import app.RxTransformers;
import app.util.BitmapUtil;
import app.util.MediaFileUtil;

public class OrgUploadSealModel extends BaseModel implements IOrgUploadSealModel {
    @Override
    public Flowable<String> uploadSealImage(Activity activity, Bitmap orginBitmap) {
        return Flowable.<String>create(emitter -> {
            // the seal image must have a transparent background
            if (!BitmapUtil.hasTransparentPixels(orginBitmap)) {
                // The message comes from this module's own string resources. The return that
                // follows is needed so a rejected image never reaches the save step or onNext.
                emitter.onError(new Throwable(activity.getString(R.string.seal_must_translate)));
                return;
            }
            // The try covers only scaling and saving. Any exception there, such as a failed write,
            // becomes a generic upload-failed message from the common module's resources, and the
            // caught exception itself is not passed on.
            try {

                // Scaled with a 500 by 500 target before writing, the same as in the scan and make
                // models.
                String path = MediaFileUtil.saveBitmapWithTimestamp(
                        ImageLoader.getInstance().scaleBitmap(orginBitmap, 500, 500),
                        CacheDirProvider.getInstance().getExternalCachePath(activity));//存在本地文件夹
                emitter.onNext(path);
            } catch (Exception e) {
                emitter.onError(new Throwable(activity.getString(com.norvatro.appsign.common.R.string.upload_fail_retry)));
            }

        }, BackpressureStrategy.BUFFER).compose(RxTransformers.ioToMainScheduler());
    }

    @Override
    public Flowable<OrgSealMadeBean> getMadeSeal(String blessSignAppId, String certType) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getMadeSeal(blessSignAppId, certType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * userIdentifyId is sent before imageContent, the reverse of this method's parameter order.
     */
    @Override
    public Flowable<SealOCRBean> ocrScan(String imageContent, String userIdentifyId, String userVid) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .ocrScan(userIdentifyId,
                        imageContent,
                        userVid)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Sends "01" as the fixed second argument, places accessCode ahead of userIdentifyId, and uses
     * handleResultWithRawData.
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
    public Flowable<List<SealTypeBean>> getSealTypes(String userIdentifyId) {
        return ZTBHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getSealTypes("01", userIdentifyId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
