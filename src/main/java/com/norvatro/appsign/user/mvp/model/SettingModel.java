/*
 * Serves a settings screen with logout plus the same bind, unbind and list calls that
 * AccountSecurityModel makes for third-party accounts. The write calls end in handleHttpResult and
 * yield ZTBHttpResult, and the list call ends in handleResultData and yields
 * List<ThirdAccountBean>. No fields are kept.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.AccountBindingApi;

import io.reactivex.rxjava3.core.Flowable;

public class SettingModel extends BaseModel implements AccountBindingApi {

    @Override
    public Flowable<ZTBHttpResult> logoutAccount() {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .logout()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<ZTBHttpResult> bindAccount(String alias, String channel) {
        // alias and channel go to bindSocialAuth in that order, matching
        // AccountSecurityModel.bindThirdAccount.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .bindSocialAuth(alias, channel)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<ZTBHttpResult> unbindAccount(String token) {
        // The token parameter is sent to unbindSocialAuth, the same endpoint AccountSecurityModel
        // calls with an alias, so both values fill the same single argument.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .unbindSocialAuth(token)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<List<ThirdAccountBean>> fetchAccountList() {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .listSocialLoginTypes()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
