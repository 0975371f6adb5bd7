package com.norvatro.appsign.cdkey.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import contract.IExchangeCodeUseModel;
import contract.IExchangeCodeUseView;

/**
 * Redeems an exchange code through the model and reports the result with dialogs. A loading
 * indicator is shown before the request starts and is hidden on success or on error, and the
 * subscription is registered through addSubscribe.
 */
public class ExchangeCodeUsePresenter extends BasePresenter<IExchangeCodeUseModel,IExchangeCodeUseView> {
    public ExchangeCodeUsePresenter(IExchangeCodeUseModel model, IExchangeCodeUseView view) {
        super(model, view);
    }

    /**
     * dlkey is passed as the model's account argument. showLoading runs before the subscription is
     * created, so the indicator appears before any response can hide it.
     */
    public void useCode(String code, String dlkey) {
        mRootView.showLoading();

        addSubscribe(mModel.useExchangeCode(code,dlkey)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    // The content of the result is not read; any emission counts as success and
                    // opens the success dialog.
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showSuccessDialog();
                    }

                    // Failures open a confirm dialog with the text from ZTBExceptionHelper, not
                    // the plain message that the other presenters show.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
