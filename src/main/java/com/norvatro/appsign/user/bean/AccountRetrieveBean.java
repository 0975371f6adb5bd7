/*
 * Holds five String values from an account retrieval result: a certification status, an identity
 * type and its value, a modify id and a verify status. Each field has a plain getter and setter
 * with no checks or conversion. Any field reads null until its setter runs, and the statuses stay
 * as raw strings for callers to compare.
 */
package com.norvatro.appsign.user.bean;

/**
 * 找回账号返回结果bean
 */
public class AccountRetrieveBean {
    private String certificationStatus;
    private String identityType;
    private String identityTypeValue;
    private String modifyId;
    private String verifyStatus;

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getIdentityTypeValue() {
        return identityTypeValue;
    }

    public String getModifyId() {
        return modifyId;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setIdentityTypeValue(String identityTypeValue) {
        this.identityTypeValue = identityTypeValue;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

}
