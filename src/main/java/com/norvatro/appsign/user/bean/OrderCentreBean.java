/*
 * Serializable holder for one order-centre row with twenty-one String fields. They cover order ids
 * and serial number, product, price and platform codes and names, organisation, creating user, CA
 * type, pay mode, amounts, statuses for the order, invoice and use, creation and payment times,
 * and two document links. Every accessor simply stores or returns its field with no parsing,
 * validation or defaults, so unset fields read null.
 */
package com.norvatro.appsign.user.bean;

import java.io.Serializable;

/**
 * 订单中心bean
 */
public class OrderCentreBean implements Serializable {
    private String caType;
    /**
     * createTime and paymentTime are plain strings. Sorting by them matches the real order in time
     * only if the text format sorts the same way, which this class does not enforce.
     */
    private String createTime;
    private String createUser;
    /**
     * downloadUrl and invoicePdfUrl are separate links, and either may be null on its own.
     */
    private String downloadUrl;
    private String invoicePdfUrl;
    private String invoiceStatus;
    private String orderId;
    private String orderSn;
    /**
     * The three status fields (order, invoice and use) are independent raw strings, and no fixed
     * set of values is checked here.
     */
    private String orderStatus;
    /**
     * orgId and orgName are set independently, so changing one leaves the other as it was.
     */
    private String orgId;
    private String orgName;
    /**
     * payAmount and totalAmount are separate text values, and nothing here keeps them in step. A
     * paid "80.00" against a total of "100.00" is stored exactly as given.
     */
    private String payAmount;
    private String payMode;
    private String paymentTime;
    /**
     * The platform code and name are stored separately, so setting one never updates the other.
     */
    private String platformCode;
    private String platformName;
    private String priceId;
    private String productName;
    private String totalAmount;
    private String useStatus;
    private String userId;

    public String getCaType() {
        return caType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getInvoicePdfUrl() {
        return invoicePdfUrl;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getProductName() {
        return productName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setCaType(String caType) {
        this.caType = caType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setInvoicePdfUrl(String invoicePdfUrl) {
        this.invoicePdfUrl = invoicePdfUrl;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
