package com.norvatro.appsign.common.bean;

import java.io.Serializable;

/**
 * The answer of an action that needs a manager's authorisation: code "00" (or none) when it went
 * ahead, otherwise the code of the authorisation that has run out (constant.ApplyType) and the
 * message to show.
 */
public class AuthExpiredResult implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** Whether an authorisation has run out, so the action did not go ahead. */
    public boolean isAuthExpired() {
        return code != null && !code.isEmpty() && !"00".equals(code);
    }
}
