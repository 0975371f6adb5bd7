/*
 * Loads one page of a user's seal history through the model and hands each received list to
 * onRecordsLoaded.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import contract.UserSealHistoryListModel2;
import contract.UserSealHistoryListView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 客户-印章履历
 */

public class UserSealHistoryListPresenter extends BasePresenter<UserSealHistoryListModel2, UserSealHistoryListView> {
    public UserSealHistoryListPresenter(UserSealHistoryListModel2 m, UserSealHistoryListView rootView) {
        super(m, rootView);
    }

    /**
     * 加载印章履历
     */
    public void loadSealHistory(String userId, int page) {
        addSubscribe(mModel.getSealHistory(userId, page)
                .subscribeWith(new DisposableSubscriber<List<SealInfoBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        // A failure both sets the error state and shows a message, each with its
                        // own handleException text. The page number is passed through unchanged,
                        // so paging is driven by the caller.
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(List<SealInfoBean> list) {
                        mRootView.onRecordsLoaded(list);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
