/*
 * Provides message-centre data for MessagePresenter: one paged list and two read-marking calls,
 * all through MessageApi from the ZTBHttpClient singleton. The read ends with handleResultData and
 * so emits the list itself. The two writes end with handleHttpResult and emit ZTBHttpResult, so
 * the caller only learns whether the call succeeded.
 */
package com.norvatro.appsign.main.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.main.bean.MessageListBean;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import app.main.api.MessageApi;

import contract.MessageModelContract;

public class MessageModel extends BaseModel implements MessageModelContract {

    @Override
    public Flowable<ZTBHttpResult> markAllRead() {
        return ZTBHttpClient.getInstance().getApiService(MessageApi.class)
                .setAllMessagesRead()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * currentPage and pageSize go to listMessages unchanged; MessagePresenter always sends 20 as
     * the page size.
     */
    @Override
    public Flowable<List<MessageListBean>> loadMessagePage(int currentPage, int pageSize) {
        return ZTBHttpClient.getInstance().getApiService(MessageApi.class)
                .listMessages(currentPage, pageSize)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * msgId is passed to setMessageRead as given, with no null or empty check here.
     */
    @Override
    public Flowable<ZTBHttpResult> markMessageRead(String msgId) {
        return ZTBHttpClient.getInstance().getApiService(MessageApi.class)
                .setMessageRead(msgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

}
