package com.norvatro.appsign.common.bean;

/**
 * The answer of an action a manager takes under his authorisation letter: code "00" when it went
 * through, otherwise the kind of authorisation that has run out (see constant.ApplyType) and the
 * message to show.
 */
public class AuthExpiredResult {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
