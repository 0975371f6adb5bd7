package com.norvatro.appsign.cdkey.mvp.presenter;

import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.IExchangeRecordModel;
import contract.IExchangeRecordView;

/**
 * Loads one page of exchange records through the model and passes the list to the view unchanged.
 * On failure the view gets both an error state and a message, and the subscription is registered
 * through addSubscribe.
 */
public class ExchangeRecordPresenter extends BasePresenter<IExchangeRecordModel, IExchangeRecordView> {
    public ExchangeRecordPresenter(IExchangeRecordModel model, IExchangeRecordView view) {
        super(model, view);
    }

    /**
     * Each call loads only the given page; nothing here tracks the current page or merges pages
     * together.
     */
    public void loadRecords(int page) {
        addSubscribe(mModel.getExchangeRecords(page)
                .subscribeWith(new DisposableSubscriber<List<ExchangeInfoBean>>() {
                    @Override
                    public void onNext(List<ExchangeInfoBean> exchangeInfoBeans) {
                        mRootView.hideLoading();
                        mRootView.onRecordsLoaded(exchangeInfoBeans);
                    }

                    // handleException is called twice on the same throwable, once for showError
                    // and once for showMessage, so both calls receive the text derived from that
                    // one error.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
