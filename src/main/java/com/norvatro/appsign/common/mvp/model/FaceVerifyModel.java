/*
 * Calls SignAppApi.retrieveAccount with the account id, name, certificate number and phone. The
 * call is run through the IO-to-main scheduler transformer and RxTransformers.handleResultData,
 * returning a Flowable of CommonBean.
 */
package com.norvatro.appsign.common.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.net.signapi.SignAppApi;
import app.RxTransformers;

import mvp.IFaceVerifyModel;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 人脸识别Model
 *
 */
public class FaceVerifyModel extends BaseModel implements IFaceVerifyModel {
    @Override
    public Flowable<CommonBean> retrieveAccount(String accountId, String name, String certNo, String phone) {
        // Arguments are forwarded positionally, unchanged and unchecked.
        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class).retrieveAccount(accountId, name, certNo, phone)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
