/*
 * Holds app configuration values, namely the app name and the customer service and complaint
 * contact channels. Each value is a plain string with a getter and setter, and no checks or
 * defaults.
 */
package com.norvatro.appsign.main.bean;

/**
 * Every field stays null until its setter runs, so callers must handle null for each contact
 * channel.
 */
public class ConfigBean {
    //app名称
    private String appName;
    /**
     * Stored exactly as given; nothing here checks that it is a well-formed link.
     */
    private String customerServiceWechatLink;
    /**
     * Kept as a string, so leading zeros, plus signs and separators survive unchanged.
     */
    private String customerServiceTelephone;
    private String customerServiceQQ;
    private String customerServiceEmail;
    /**
     * Kept separate from the customer service email, so the two can point to different mailboxes.
     */
    private String complaintEmail;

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
