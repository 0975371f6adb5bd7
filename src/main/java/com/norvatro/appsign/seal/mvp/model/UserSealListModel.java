/*
 * Wraps two seal-list calls on ApiService, both switched with ioToMainScheduler. Fetching the list
 * takes no arguments and is unwrapped to the list by handleResultData. Deleting one seal by its
 * number yields the whole ZTBHttpResult through handleHttpResult.
 */
package com.norvatro.appsign.seal.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import api.ApiService;

import contract.UserSealListModel2;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

/**
 * <p>描述：我的印章列表Model </p>
 */


public class UserSealListModel extends BaseModel implements UserSealListModel2 {

    @Override
    public Flowable<List<SealInfoBean>> getSealList() {
        return ZTBHttpClient.getInstance().getApiService(ApiService.class)
                .querySealList()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<ZTBHttpResult> deleteSeal(String sealNo) {
        // Only the response wrapper comes back; no list data accompanies the deletion.
        return ZTBHttpClient.getInstance().getApiService(ApiService.class)
                .deleteSeal(sealNo)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
