/*
 * Supplies three network calls for linking, unlinking and listing third-party accounts. Each is
 * built the same way: it takes the AppApi service from the ZTBHttpClient singleton, invokes one
 * endpoint, then composes RxTransformers.ioToMainScheduler followed by a result transformer. No
 * state is kept between calls, so the methods can run in any order and each returned Flowable
 * stands alone.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.ThirdAccountApi;

import io.reactivex.rxjava3.core.Flowable;

public class AccountSecurityModel extends BaseModel implements ThirdAccountApi {

    @Override
    public Flowable<ZTBHttpResult> bindThirdAccount(String bindName, String channel) {
        // bindName and channel go to bindSocialAuth in that order, and handleHttpResult keeps
        // ZTBHttpResult as the element type.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .bindSocialAuth(bindName, channel)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<ZTBHttpResult> unbindThirdAccount(String alias) {
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .unbindSocialAuth(alias)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<List<ThirdAccountBean>> fetchThirdAccounts() {
        // Unlike the two write calls, handleResultData here yields the List<ThirdAccountBean>
        // payload type that the return declares.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .listSocialLoginTypes()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
