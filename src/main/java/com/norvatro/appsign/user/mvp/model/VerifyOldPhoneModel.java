/*
 * Model for the old-number check in the change-phone flow. It implements the password-retrieve
 * contract by sending the account name and verification code to the original-phone check on AppApi
 * through the shared HTTP client. The call gets the usual io-to-main threading and result
 * handling, and the stream yields an AccountRetrieveBean.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.user.bean.AccountRetrieveBean;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.PasswordRetrieveApi;

import io.reactivex.rxjava3.core.Flowable;

/**
 *  Module :   更换手机号码 验证老手机号码
 */

public class VerifyOldPhoneModel extends BaseModel implements PasswordRetrieveApi {

    @Override
    public Flowable<AccountRetrieveBean> fetchPasswordRetrieve(String accountName, String verifyCode) {
        return ZTBHttpClient.getInstance().getApiService(AppApi.class)
                .verifyOrigPhone(accountName,verifyCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
