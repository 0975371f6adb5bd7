package com.norvatro.appsign.common.http.response;

import com.google.gson.Gson;
import com.norvatro.appsign.common.bean.AuthExpiredResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * A subscriber for actions that need a valid manager authorisation: an AuthExpiredResult whose
 * code is not "00" (or an error with code 600 that carries one) goes to _onAuthExpired, other
 * answers to _onNext, failures to _onError with the text to show.
 */
public abstract class ZTBAuthSubscriber<T> extends DisposableSubscriber<T> {

    public static final int CODE_AUTH_EXPIRED = 600;

    public abstract void _onNext(T t);

    public abstract void _onAuthExpired(AuthExpiredResult result);

    public abstract void _onError(String message);

    @Override
    public void onNext(T t) {
        if (t instanceof AuthExpiredResult && isExpired((AuthExpiredResult) t)) {
            _onAuthExpired((AuthExpiredResult) t);
        } else {
            _onNext(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof ZTBApiException && ((ZTBApiException) t).getCode() == CODE_AUTH_EXPIRED
                && ((ZTBApiException) t).getData() != null) {
            Object data = ((ZTBApiException) t).getData();
            Gson gson = new Gson();
            _onAuthExpired(data instanceof AuthExpiredResult ? (AuthExpiredResult) data
                    : gson.fromJson(gson.toJson(data), AuthExpiredResult.class));
        } else {
            _onError(ZTBExceptionHelper.handleException(t));
        }
    }

    @Override
    public void onComplete() {
    }

    private static boolean isExpired(AuthExpiredResult result) {
        return result.getCode() != null && !"00".equals(result.getCode());
    }
}
