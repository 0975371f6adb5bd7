package com.norvatro.appsign.common.http.response;

import android.text.TextUtils;

import com.norvatro.appsign.common.bean.AuthExpiredResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Splits the answer of an action that needs a valid authorisation three ways: an expired
 * authorisation (a code other than "00"), a failure (its message) or the normal result.
 */
public abstract class ZTBAuthSubscriber<T extends AuthExpiredResult> extends DisposableSubscriber<T> {

    public abstract void _onAuthExpired(T result);

    public abstract void _onError(String message);

    public abstract void _onNext(T result);

    @Override
    public void onNext(T result) {
        if (result != null && !TextUtils.isEmpty(result.getCode()) && !"00".equals(result.getCode())) {
            _onAuthExpired(result);
        } else {
            _onNext(result);
        }
    }

    @Override
    public void onError(Throwable t) {
        _onError(ZTBExceptionHelper.handleException(t));
    }

    @Override
    public void onComplete() {

    }
}
