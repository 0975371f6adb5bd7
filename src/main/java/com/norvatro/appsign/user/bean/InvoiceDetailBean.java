/*
 * Serializable holder for one invoice record. It carries identifiers (id, invoice number, order
 * id, order serial number and user id), the title, tax number, amount, creation time, a use status
 * and three link fields for download, OFD and XML copies. Every field, including the amount and
 * the time, is a String, so callers must parse them before doing arithmetic or comparing dates.
 * The accessors pass values through with no checks, and unset fields read null.
 */
package com.norvatro.appsign.user.bean;

import java.io.Serializable;

/**
 * 发票详情bean
 */
public class InvoiceDetailBean implements Serializable {

    private String createTime;
    /**
     * The three URL fields are independent, so any of them may be null while the others are set.
     */
    private String downloadUrl;
    private String id;
    /**
     * Kept as text, so a value such as "12.50" must be parsed, for example with BigDecimal, before
     * it is summed or compared.
     */
    private String invoiceAmount;
    private String invoiceNumber;
    private String invoiceTitle;
    private String ofdUrl;
    private String orderId;
    private String orderSn;
    private String taxNumber;
    /**
     * Kept as a raw string, and no set of allowed values is enforced here.
     */
    private String useStatus;
    private String userId;
    private String xmlUrl;

    public String getCreateTime() {
        return createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getOfdUrl() {
        return ofdUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getXmlUrl() {
        return xmlUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setOfdUrl(String ofdUrl) {
        this.ofdUrl = ofdUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setXmlUrl(String xmlUrl) {
        this.xmlUrl = xmlUrl;
    }

}
