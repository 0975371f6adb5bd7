/*
 * Backs the signature screen with two server calls through ApiService that use fixed "01"
 * arguments, and a local job that scales a drawn bitmap and saves it. Server results are switched
 * with ioToMainScheduler and unwrapped; the local job emits the saved file path.
 */
package com.norvatro.appsign.seal.mvp.model;

import android.app.Activity;
import android.graphics.Bitmap;

import storage.CacheDirProvider;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;

import api.ApiService;

import contract.UserSignModel2;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import app.RxTransformers;
import app.ImageLoader;
import app.util.MediaFileUtil;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * <p>描述：签名功能页面的Model </p>
 */


public class UserSignModel extends BaseModel implements UserSignModel2 {
    @Override
    public Flowable<ZTBHttpResult> applySignature(String userOrgNo) {
        // Same applySeal endpoint as the scan-seal model, but both type arguments are fixed at
        // "01" and only the organisation number varies.
        return ZTBHttpClient.getInstance().getApiService(ApiService.class)
                .applySeal(userOrgNo, "01", "01")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<OrgSealMadeBean> getSealMadeInfo() {
        // Passes the literal "01" where UserScanSealModel.getOrgSealMade passes an organisation
        // number.
        return ZTBHttpClient.getInstance().getApiService(ApiService.class)
                .queryOrgSealMade("01")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<String> makeSealFromBitmap(final Activity context, final Bitmap bitmap) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Throwable {
                emitter.onNext(MediaFileUtil.saveBitmapWithTimestamp(
                        ImageLoader.getInstance().scaleBitmap(bitmap, 300, 120), CacheDirProvider.getInstance().getExternalCachePath(context)));
            }
        }, BackpressureStrategy.BUFFER).compose(RxTransformers.ioToMainScheduler());
    }
}
