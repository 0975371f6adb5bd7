/*
 * Provider contract that renders a URL into a QR code bitmap of the given pixel width and height,
 * delivered as a Flowable.
 */
package com.norvatro.appsign.common.service;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.rxjava3.core.Flowable;

public interface IScanService extends IProvider {

    Flowable<Bitmap> createQrCode(String url, int widthPix, int heightPix);
}
