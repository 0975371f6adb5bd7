/*
 * Picks the message for a failure by testing its type in a fixed order, so the first matching
 * branch wins and the order of the checks matters.
 */
package com.norvatro.appsign.common.http.response;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the text shown to the user.
 */
public final class ZTBExceptionHelper {

    private ZTBExceptionHelper() {
    }

    public static String handleException(Throwable t) {
        // Backend replies that were not success already carry the text to show, so it is passed
        // through unchanged.
        if (t instanceof ZTBApiException) {
            return t.getMessage();
        } else if (t instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (t instanceof HttpException) {
            return "服务器异常(" + ((HttpException) t).code() + ")";
        } else if (t instanceof JsonParseException) {
            return "数据解析错误";
        } else if (t instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return t == null || t.getMessage() == null ? "未知错误" : t.getMessage();
    }
}
