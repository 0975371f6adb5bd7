/*
 * Holds one platform record as fifteen String fields covering identity, organization, product,
 * payment, time range and status, each with a plain getter and setter. Nothing is parsed or
 * checked: times stay as the text they were set with and statuses as raw codes, so comparing or
 * sorting by them needs the caller to parse. It is Serializable, and every field is a String, so
 * the whole object can be serialized as is.
 */
package com.norvatro.appsign.cert.bean;

import java.io.Serializable;

public class CertPlatformBean implements Serializable {

    private String belongLetter;
    /**
     * Nothing in this class ties endTime to startTime. An end before the start is stored without
     * complaint.
     */
    private String endTime;
    /**
     * onlineStatus and useStatus are free-form Strings. A caller matching them must compare the
     * exact text, including case, and allow for null.
     */
    private String onlineStatus;
    private String orgId;
    private String payerMsgDesc;
    private String paymentTime;
    private String paymentUser;
    /**
     * platformCode and platformId are separate fields, and setting one leaves the other unchanged.
     */
    private String platformCode;
    /**
     * The icon address is kept as text only. No loading or format check happens here.
     */
    private String platformIconUrl;
    private String platformId;
    private String platformName;
    private String productDesc;
    private String productName;
    private String startTime;
    private String useStatus;

    public String getBelongLetter() {
        return belongLetter;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPayerMsgDesc() {
        return payerMsgDesc;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentUser() {
        return paymentUser;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformIconUrl() {
        return platformIconUrl;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setBelongLetter(String belongLetter) {
        this.belongLetter = belongLetter;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPayerMsgDesc(String payerMsgDesc) {
        this.payerMsgDesc = payerMsgDesc;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentUser(String paymentUser) {
        this.paymentUser = paymentUser;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformIconUrl(String platformIconUrl) {
        this.platformIconUrl = platformIconUrl;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }
}
