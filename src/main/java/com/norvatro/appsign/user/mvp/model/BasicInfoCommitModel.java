/*
 * Checks an identity number remotely. fetchCommonData passes idType and idNo, in that order, to
 * the checkIdNumber endpoint and returns the payload as a CommonBean after the ioToMainScheduler
 * and handleResultData transformers. The model holds no state.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.CommonApi;

import io.reactivex.rxjava3.core.Flowable;

public class BasicInfoCommitModel extends BaseModel implements CommonApi {

    @Override
    public Flowable<CommonBean> fetchCommonData(String idType, String idNo) {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .checkIdNumber(idType, idNo)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
