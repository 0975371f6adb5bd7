package com.norvatro.appsign.cdkey.mvp.presenter;

import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import contract.IExchangeCodeModel;
import contract.IExchangeCodeView;

/**
 * Starts an exchange-code lookup through the model and passes the outcome to the view. The found
 * ExchangeInfoBean goes to onQuerySuccess, and any failure is turned into a message by
 * ZTBExceptionHelper. Each subscription is handed to addSubscribe from BasePresenter.
 */
public class ExchangeCodePresenter extends BasePresenter<IExchangeCodeModel, IExchangeCodeView> {
    public ExchangeCodePresenter(IExchangeCodeModel model, IExchangeCodeView view) {
        super(model, view);
    }

    /**
     * This method does not call showLoading itself. Both the success path and the error path still
     * call hideLoading, so the indicator ends whichever way the request finishes.
     */
    public void queryCode(String code) {
        addSubscribe(mModel.queryExchangeCode(code)
                .subscribeWith(new DisposableSubscriber<ExchangeInfoBean>() {
                    @Override
                    public void onNext(ExchangeInfoBean exchangeInfoBean) {
                        mRootView.hideLoading();
                        mRootView.onQuerySuccess(exchangeInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    // Does nothing; all view updates happen in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
