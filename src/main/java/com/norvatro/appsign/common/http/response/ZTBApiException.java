package com.norvatro.appsign.common.http.response;

/**
 * A reply whose code is not success: its code, the message to show and any payload it carried.
 */
public class ZTBApiException extends RuntimeException {

    private final int code;
    private final Object data;

    public ZTBApiException(int code, String message) {
        this(code, message, null);
    }

    public ZTBApiException(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
