/*
 * Drives the e-mail editing screen: each method hands the user's input to the FeedbackApi model,
 * subscribes to the resulting stream and reports back to the ResultView. Both requests have the
 * same shape. A value hides the loading indicator and shows the result. An error hides it and
 * shows the throwable as text from ZTBExceptionHelper. The methods share only the model, the view
 * and the subscriptions kept through addSubscribe.
 */
package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.ui.contract.FeedbackApi;
import app.ui.contract.ResultView;

public class EditEmailPresenter extends BasePresenter<FeedbackApi, ResultView> {

    public EditEmailPresenter(FeedbackApi model, ResultView rootView) {
        super(model, rootView);
    }

    public void sendEmailCode(String email) {
        // The e-mail goes to the model's fetchFeedbackDetail, and only the message of the returned
        // ZTBHttpResult reaches the view, through showMessage5.
        Disposable disposable = mModel.fetchFeedbackDetail(email)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult value) {
                        mRootView.hideLoading();
                        mRootView.showMessage5(value.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    public void changeEmail(String email, String verificationCode, String email2) {
        // All three strings go to submitFeedback in the order received, and the whole
        // ZTBHttpResult, not just its message, is handed to showResult.
        Disposable disposable = mModel.submitFeedback(email, verificationCode, email2)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult value) {
                        mRootView.hideLoading();
                        mRootView.showResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

}
