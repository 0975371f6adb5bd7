/*
 * Carries three String values from a verification code check: the success id, a check status and a
 * fresh code. The getters and setters pass values through unchanged, and unset fields read null.
 */
package com.norvatro.appsign.user.bean;

/**
 * 验证码校验返回结果bean
 */
public class CheckVerificationCodeBean {

    /**
     * 验证码校验成功id
     */
    private String captchaSuccessId;
    private String checkStatus;
    private String freshCode;

    public String getCaptchaSuccessId() {
        return captchaSuccessId;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getFreshCode() {
        return freshCode;
    }

    public void setCaptchaSuccessId(String captchaSuccessId) {
        this.captchaSuccessId = captchaSuccessId;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setFreshCode(String freshCode) {
        this.freshCode = freshCode;
    }
}
