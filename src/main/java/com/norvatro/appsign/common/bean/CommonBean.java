/*
 * Mutable result holder with a status, two separate message fields, a success flag, a count of
 * waiting tasks, a download address, a manual-service status and an SMS validation id. All string
 * fields start null and are returned unchanged.
 */
package com.norvatro.appsign.common.bean;

public class CommonBean {

    private String status;
    private String message;
    /**
     * message and msg are separate fields with their own accessors, so setting one leaves the
     * other unchanged.
     */
    private String msg;
    /**
     * A primitive boolean, so it reads false when never set, never null.
     */
    private boolean success;
    /**
     * A primitive int that reads 0 when never set.
     */
    private int waitTaskCount;
    private String dowmloadUrl;
    private String manualServiceStatus;
    private String smsValidateResultId;


    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getWaitTaskCount() {
        return waitTaskCount;
    }

    public void setWaitTaskCount(int waitTaskCount) {
        this.waitTaskCount = waitTaskCount;
    }

    public String getDowmloadUrl() {
        return dowmloadUrl;
    }

    public void setDowmloadUrl(String dowmloadUrl) {
        this.dowmloadUrl = dowmloadUrl;
    }

    public String getManualServiceStatus() {
        return manualServiceStatus;
    }

    public void setManualServiceStatus(String manualServiceStatus) {
        this.manualServiceStatus = manualServiceStatus;
    }

    public String getSmsValidateResultId() {
        return smsValidateResultId;
    }

    public void setSmsValidateResultId(String smsValidateResultId) {
        this.smsValidateResultId = smsValidateResultId;
    }
}
