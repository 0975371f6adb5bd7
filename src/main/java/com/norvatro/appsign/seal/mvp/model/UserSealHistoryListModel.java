/*
 * Fetches one page of an organisation's seal history through ApiService, switched with
 * ioToMainScheduler and unwrapped by handleResultData into the record list.
 */
package com.norvatro.appsign.seal.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import api.ApiService;

import contract.UserSealHistoryListModel2;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

/**
 * <p>描述：历史印章列表页的Model </p>
 */


public class UserSealHistoryListModel extends BaseModel implements UserSealHistoryListModel2 {
    @Override
    public Flowable<List<SealInfoBean>> getSealHistory(String userOrgNo, int page) {
        // The caller chooses only the page number; the page size is fixed at 20 here.
        return ZTBHttpClient.getInstance().getApiService(ApiService.class)
                .querySealHistory(userOrgNo, page, 20)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
