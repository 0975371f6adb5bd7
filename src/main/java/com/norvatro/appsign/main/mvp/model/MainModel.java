/*
 * Backs MainPresenter with two requests on MessageApi, both built the same way. The service comes
 * from the ZTBHttpClient singleton, then the scheduler transformer is applied, then
 * handleResultData, so each subscriber gets the bean rather than a response wrapper.
 */
package com.norvatro.appsign.main.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.main.bean.MessageListBean;
import com.norvatro.appsign.main.bean.SkinBean;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import app.main.api.MessageApi;

import contract.MainModelContract;

public class MainModel extends BaseModel implements MainModelContract {

    /**
     * getUnreadCount yields one MessageListBean, not a list; MainPresenter passes it to
     * showMessageBadge.
     */
    @Override
    public Flowable<MessageListBean> loadLatestMessage() {
        return ZTBHttpClient.getInstance().getApiService(MessageApi.class)
                .getUnreadCount()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }


    /**
     * The SkinBean emitted here is what MainPresenter.isSkinActive tests.
     */
    @Override
    public Flowable<SkinBean> loadSkin(){
        return ZTBHttpClient.getInstance().getApiService(MessageApi.class)
                .getActivitySkin()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
