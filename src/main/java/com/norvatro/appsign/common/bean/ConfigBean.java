/*
 * Holds the app name and several complaint and customer-service contact strings, with plain
 * getters and setters and no checks or defaults.
 */
package com.norvatro.appsign.common.bean;

public class ConfigBean {

    /**
     * Every field starts null, and no getter substitutes a default.
     */
    private String appName;
    private String complaintEmail;
    private String customerServiceEmail;
    private String customerServiceQQ;
    /**
     * Stored as a string, so leading zeros and symbols such as + are kept exactly.
     */
    private String customerServiceTelephone;
    private String customerServiceWechatLink;

    public String getAppName() {
        return appName;
    }

    public String getComplaintEmail() {
        return complaintEmail;
    }

    public String getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public String getCustomerServiceQQ() {
        return customerServiceQQ;
    }

    public String getCustomerServiceTelephone() {
        return customerServiceTelephone;
    }

    public String getCustomerServiceWechatLink() {
        return customerServiceWechatLink;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setComplaintEmail(String complaintEmail) {
        this.complaintEmail = complaintEmail;
    }

    public void setCustomerServiceEmail(String customerServiceEmail) {
        this.customerServiceEmail = customerServiceEmail;
    }

    public void setCustomerServiceQQ(String customerServiceQQ) {
        this.customerServiceQQ = customerServiceQQ;
    }

    public void setCustomerServiceTelephone(String customerServiceTelephone) {
        this.customerServiceTelephone = customerServiceTelephone;
    }

    public void setCustomerServiceWechatLink(String customerServiceWechatLink) {
        this.customerServiceWechatLink = customerServiceWechatLink;
    }
}
