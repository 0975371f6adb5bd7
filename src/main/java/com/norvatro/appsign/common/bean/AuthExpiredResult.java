package com.norvatro.appsign.common.bean;

import java.io.Serializable;

/**
 * The answer of an action that needs a valid manager authorisation: code "00" when it went
 * through, otherwise the code of the authorisation that has expired (see constant.ApplyType) and
 * the message to show.
 */
public class AuthExpiredResult implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
