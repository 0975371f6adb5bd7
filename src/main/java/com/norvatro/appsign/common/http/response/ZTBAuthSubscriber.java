package com.norvatro.appsign.common.http.response;

import com.norvatro.appsign.common.bean.AuthExpiredResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Subscriber for actions that need a manager's authorisation: an AuthExpiredResult that reports an
 * expired authorisation, as data or as the payload of a failed reply, goes to _onAuthExpired;
 * other data to _onNext and other errors, as the text to show, to _onError.
 */
public abstract class ZTBAuthSubscriber<T> extends DisposableSubscriber<T> {

    public abstract void _onNext(T t);

    public abstract void _onError(String errorMsg);

    public abstract void _onAuthExpired(AuthExpiredResult result);

    @Override
    public void onNext(T t) {
        if (t instanceof AuthExpiredResult && ((AuthExpiredResult) t).isAuthExpired()) {
            _onAuthExpired((AuthExpiredResult) t);
        } else {
            _onNext(t);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ZTBApiException && ((ZTBApiException) throwable).getData() instanceof AuthExpiredResult
                && ((AuthExpiredResult) ((ZTBApiException) throwable).getData()).isAuthExpired()) {
            _onAuthExpired((AuthExpiredResult) ((ZTBApiException) throwable).getData());
        } else {
            _onError(ZTBExceptionHelper.handleException(throwable));
        }
    }

    @Override
    public void onComplete() {
    }
}
