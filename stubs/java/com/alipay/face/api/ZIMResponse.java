/* Stand-in for the not-served Alipay face verification SDK (com.alipay.face.api): only the members this app calls. */
package com.alipay.face.api;

/** The outcome of one face verification: code 1000 is a pass, any other code a failure. */
public class ZIMResponse {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_CANCELLED = 1003;

    public int code;
    public String reason;

    public ZIMResponse() {
    }

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "ZIMResponse{code=" + code + ", reason=" + reason + "}";
    }
}
