/*
 * submitOrder forwards arg1, arg2 and the three image strings idFront, idReverse and idHandled, in
 * order, to uploadAccountVerifyFile. It returns the CommonBean payload via handleResultData and
 * keeps no state.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.OrderSubmitApi;

import io.reactivex.rxjava3.core.Flowable;

public class UploadRetrieveFileModel extends BaseModel implements OrderSubmitApi {

    @Override
    public Flowable<CommonBean> submitOrder(String arg1, String arg2, String idFront, String idReverse, String idHandled) {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .uploadAccountVerifyFile(arg1, arg2, idFront, idReverse, idHandled)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
