package com.norvatro.appsign.common.bean;

import java.io.Serializable;

/**
 * An invoice title (the buyer on an invoice) with its tax number, address, phone and bank, the
 * e-mail and phone the invoice goes to, and the invoice type and line. An empty title means no
 * invoice. Passed between screens, so it is Serializable.
 */
public class InvoiceTitleListBean implements Serializable {
    private String id;
    private String invoiceType;
    private String invoiceTitle;
    private String taxNumber;
    private String address;
    private String telephoneNum;
    private String bankName;
    private String bankAccount;
    private String email;
    private String invoiceLine;
    private String isInvoiceLine;
    private String receivePhone;

    public String getId() {
        return id;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getEmail() {
        return email;
    }

    public String getInvoiceLine() {
        return invoiceLine;
    }

    public String getIsInvoiceLine() {
        return isInvoiceLine;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvoiceLine(String invoiceLine) {
        this.invoiceLine = invoiceLine;
    }

    public void setIsInvoiceLine(String isInvoiceLine) {
        this.isInvoiceLine = isInvoiceLine;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }
}
