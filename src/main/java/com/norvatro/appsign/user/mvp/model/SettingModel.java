package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.AccountBindingApi;

import observable.ApiObservable;

/**
 * Settings model. Its bind, unbind and list calls use the same endpoints as AccountSecurityModel.
 */
public class SettingModel extends BaseModel implements AccountBindingApi {

    @Override
    public ApiObservable<ZTBHttpResult> logoutAccount() {
        // The logout outcome arrives as the full ZTBHttpResult. Nothing local is cleared here.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .logout()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public ApiObservable<ZTBHttpResult> bindAccount(String alias, String channel) {
        // alias and channel go to bindSocialAuth in that order.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .bindSocialAuth(alias, channel)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public ApiObservable<ZTBHttpResult> unbindAccount(String token) {
        // The value named token is the unbindSocialAuth argument that AccountSecurityModel calls
        // alias.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .unbindSocialAuth(token)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public ApiObservable<List<ThirdAccountBean>> fetchAccountList() {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .listSocialLoginTypes()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
