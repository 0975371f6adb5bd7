/*
 * Model for the ID-details input page. retrieveAccount forwards type, name and number, in that
 * order, to the ID-number verification call on AppApi through the shared HTTP client, then applies
 * the io-to-main scheduler and common result handling to yield an AccountRetrieveBean stream.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.user.bean.AccountRetrieveBean;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.AccountRetrieveApi;

import io.reactivex.rxjava3.core.Flowable;

/**
 *  Module :  证件信息输入页面
 */

public class VerifyUserInfoModel extends BaseModel implements AccountRetrieveApi {

    @Override
    public Flowable<AccountRetrieveBean> retrieveAccount(String type, String name, String number) {
        return ZTBHttpClient.getInstance().getApiService(AppApi.class)
                .verifyAccountIdNumber(type,name,number)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
