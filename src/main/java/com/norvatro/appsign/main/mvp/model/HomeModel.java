/*
 * Supplies the home screen's notice list for HomePresenter. The MessageApi service comes from the
 * shared ZTBHttpClient instance, then listMajorMessages is called. The scheduler transformer and
 * then handleResultData are applied, in that order, so subscribers receive the list itself rather
 * than a response wrapper.
 */
package com.norvatro.appsign.main.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.main.bean.MessageListBean;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import contract.HomeModelContract;

import app.main.api.MessageApi;

public class HomeModel extends BaseModel implements HomeModelContract {

    @Override
    public Flowable<List<MessageListBean>> loadMessageList() {
        return ZTBHttpClient.getInstance().getApiService(MessageApi.class)
                .listMajorMessages()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
