/*
 * Uploads a log file as a multipart request. uploadFile pairs a fixed platform text part with the
 * caller's part in uploadAppLog and returns the ZTBHttpResult through handleHttpResult.
 */
package com.norvatro.appsign.user.mvp.model;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.UploadApi;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

public class UploadLogModel extends BaseModel implements UploadApi {

    @Override
    public Flowable<ZTBHttpResult> uploadFile(MultipartBody.Part multipartBody) {
        // Form part identifying the uploading client platform
        RequestBody client = RequestBody.create(MediaType.parse("multipart/form-data"), "android");
        // A new RequestBody is created on every call, and the caller's part is passed as-is as the
        // second argument.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .uploadAppLog(client,multipartBody)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
