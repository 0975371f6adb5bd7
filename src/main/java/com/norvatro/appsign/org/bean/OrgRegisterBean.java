/*
 * Holds the outcome of an organization registration request: an organization id, three status
 * Strings, a message, a business license URL, a special-characters value and a success flag. Every
 * field except success is a String stored as given. success is a primitive boolean, so it reads
 * false until setSuccess(true) is called, even when the source supplied no value.
 */
package com.norvatro.appsign.org.bean;

/**
 * 组织注册bean
 */
public class OrgRegisterBean {

    private String businessLicenseUrl;
    private String manualServiceStatus;
    private String message;
    private String orgId;
    private String orgRegisterStatus;
    private String specialCharacters;
    /**
     * status, orgRegisterStatus and manualServiceStatus are three independent fields; nothing here
     * checks that they agree with each other or with success.
     */
    private String status;
    private boolean success;

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public String getManualServiceStatus() {
        return manualServiceStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgRegisterStatus() {
        return orgRegisterStatus;
    }

    public String getSpecialCharacters() {
        return specialCharacters;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public void setManualServiceStatus(String manualServiceStatus) {
        this.manualServiceStatus = manualServiceStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgRegisterStatus(String orgRegisterStatus) {
        this.orgRegisterStatus = orgRegisterStatus;
    }

    public void setSpecialCharacters(String specialCharacters) {
        this.specialCharacters = specialCharacters;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
