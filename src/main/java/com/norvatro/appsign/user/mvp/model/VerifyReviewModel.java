/*
 * Model for the re-review result page. fetchUserInfo takes no arguments and asks AppApi for the
 * user's certification status through the shared HTTP client, applying the io-to-main scheduler
 * and the common result handler so that callers receive a UserInfo stream.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.UserInfoApi;

import io.reactivex.rxjava3.core.Flowable;

/**
 *  Module :  验证复审结果页面
 */

public class VerifyReviewModel extends BaseModel implements UserInfoApi {

    @Override
    public Flowable<UserInfo> fetchUserInfo() {
        return ZTBHttpClient.getInstance().getApiService(AppApi.class)
                .getUserCertificationStatus()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
