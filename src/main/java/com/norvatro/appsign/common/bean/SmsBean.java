package com.norvatro.appsign.common.bean;

/**
 * A sent SMS code: the id that the code is checked against.
 */
public class SmsBean {

    private String id;
    private String smsId;

    public String getId() {
        return id;
    }

    public String getSmsId() {
        return smsId;
    }
}
