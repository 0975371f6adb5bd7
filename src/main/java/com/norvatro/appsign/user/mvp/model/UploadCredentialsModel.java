/*
 * queryCommon sends arg1 and arg2 to updateUserIdCard with a fixed empty string as the third
 * argument, then returns the CommonBean payload via handleResultData. Nothing is stored between
 * calls.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.CommonQueryApi;

import io.reactivex.rxjava3.core.Flowable;

public class UploadCredentialsModel extends BaseModel implements CommonQueryApi {

    @Override
    public Flowable<CommonBean> queryCommon(String arg1, String arg2) {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .updateUserIdCard(arg1, arg2,"")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
