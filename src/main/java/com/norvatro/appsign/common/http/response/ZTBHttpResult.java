package com.norvatro.appsign.common.http.response;

/**
 * The backend's reply: a result code (200 is success), its message and the payload.
 */
public class ZTBHttpResult<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
