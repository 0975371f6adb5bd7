/*
 * Holds a verify id, its status and a message as three plain Strings, each stored and returned
 * unchanged.
 */
package com.norvatro.appsign.common.bean;

/**
 * Unlike OrgEIdBean or PushBean, it does not implement Serializable.
 */
public class VerifyIdBean {
    private String message;
    private String verifyId;
    private String verifyStatus;

    public String getMessage() {
        return this.message;
    }

    public String getVerifyId() {
        return this.verifyId;
    }

    public String getVerifyStatus() {
        return this.verifyStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
