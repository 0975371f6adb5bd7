package com.norvatro.appsign.seal.bean;

/**
 * The notice shown over the organisation's seal list; status "01" shows the message.
 */
public class OrgSealListMsgBean {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
