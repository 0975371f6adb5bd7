/*
 * Updates one user field through editUserInfo. cancelOrder sends a fixed empty string first and
 * unitName second, then returns the ZTBHttpResult after the ioToMainScheduler and handleHttpResult
 * transformers. EditEmailModel uses the same endpoint with the other slot filled.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.OrderActionApi;

import io.reactivex.rxjava3.core.Flowable;

public class EditHeaderModel extends BaseModel implements OrderActionApi {

    @Override
    public Flowable<ZTBHttpResult> cancelOrder(String unitName) {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .editUserInfo("", unitName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
