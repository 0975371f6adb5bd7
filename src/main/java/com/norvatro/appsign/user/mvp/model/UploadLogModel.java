package com.norvatro.appsign.user.mvp.model;

import aj.o_2;
import aj.p_2;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.UploadApi;

import observable.ApiObservable;

import okhttp3.MultipartBody;

/**
 * Log upload model. Every upload is tagged with a fixed "android" form value.
 */
public class UploadLogModel extends BaseModel implements UploadApi {

    @Override
    public ApiObservable<ZTBHttpResult> uploadFile(MultipartBody.Part multipartBody) {
        // Form part identifying the uploading client platform
        p_2 client = p_2.d(o_2.d("multipart/form-data"), "android");
        // The client value is rebuilt on every call and passed before the caller's file part,
        // matching uploadAppLog's parameter order.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .uploadAppLog(client,multipartBody)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
