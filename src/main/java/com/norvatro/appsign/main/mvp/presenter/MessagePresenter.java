/*
 * Drives the message centre: loading pages of messages, clearing all unread marks, and marking
 * single messages read, each through MessageModel. Page loads hide the loading state before
 * showing either data or an error. Marking all read reports back through onClearSuccess or
 * showMessage. Marking one message read does not touch the view; on success it posts an
 * EventMessage tagged "message" on the shared event bus.
 */
package com.norvatro.appsign.main.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.main.bean.MessageListBean;

import event.EventBusHelper;

import event.EventMessage;

import java.util.List;

import contract.MessageModelContract;
import contract.MessageView;

public class MessagePresenter extends BasePresenter<MessageModelContract, MessageView> {

    public MessagePresenter(MessageModelContract model, MessageView rootView) {
        super(model, rootView);
    }

    public void loadMessages(int currentPage) {
        // Page size is fixed at 20; currentPage is passed through unchanged, so its starting value
        // is set by the caller and the server.
        addSubscribe(mModel.loadMessagePage(currentPage, 20)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<MessageListBean>>() {
                    @Override
                    public void onNext(List<MessageListBean> list) {
                        // hideLoading comes first in both onNext and onError, so the indicator is
                        // cleared whether the request returns data or fails.
                        mRootView.hideLoading();
                        mRootView.showMessages(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {}
                }));
    }

    public void markAllRead() {
        addSubscribe(mModel.markAllRead()
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        // Any successful result triggers onClearSuccess; the ZTBHttpResult
                        // contents are not read.
                        mRootView.onClearSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void markMessageRead(String msgId) {
        addSubscribe(mModel.markMessageRead(msgId)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        // The payload is null, so only the "message" tag carries meaning; a failed
                        // request posts nothing.
                        EventBusHelper.getDefault().post(new EventMessage("message",null));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
