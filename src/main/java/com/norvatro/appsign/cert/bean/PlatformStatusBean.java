/*
 * Holds the handling status and tips text emitted by CertPayModel.fetchPlatformStatus. The
 * accessors copy values without checks.
 */
package com.norvatro.appsign.cert.bean;

public class PlatformStatusBean {

    private String handleStatus;
    private String handleTips;

    public String getHandleStatus() {
        return handleStatus;
    }

    public String getHandleTips() {
        return handleTips;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHandleTips(String handleTips) {
        this.handleTips = handleTips;
    }
}
