/*
 * Exposes QR-code creation as a routed service: createQrCode wraps the encoder in a lazy Flowable,
 * so nothing is encoded until someone subscribes, and each subscription encodes again.
 */
package com.norvatro.appsign.scan.service;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.service.IScanService;

import app.scheduler.AppSchedulers;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import qrcode.QrCodeEncoder;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

@Route(path = "/scan/service", name = "扫码信息服务")
public class IScanServiceImpl implements IScanService {
    /**
     * Empty, so createQrCode needs no setup call first.
     */
    @Override
    public void init(Context context) {
    }


    @Override
    public Flowable<Bitmap> createQrCode(String content, int width, int height) {
        // Encode in the background, deliver the bitmap on the UI scheduler
        final Flowable<Bitmap> api = Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(FlowableEmitter<Bitmap> emitter) throws Throwable {
                Bitmap bitmap = QrCodeEncoder.encode(content, width, height);
                if (bitmap==null){
                    // Throwing inside subscribe lets Flowable.create deliver the Throwable to
                    // onError, so a null encoder result reaches the subscriber as an error, never
                    // as a null item.
                    throw new Throwable("生成失败");
                }
                // The stream emits exactly one bitmap and then completes.
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AppSchedulers.getSingle())
                .observeOn(AndroidSchedulers.mainThread());
        return api;
    }
}
