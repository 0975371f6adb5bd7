package com.norvatro.appsign.common.bean;

import java.io.Serializable;

/**
 * An invoice title: its type, the buyer's name and tax number, address, phone and bank, and where
 * the invoice is sent.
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

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInvoiceLine() {
        return invoiceLine;
    }

    public void setInvoiceLine(String invoiceLine) {
        this.invoiceLine = invoiceLine;
    }

    public String getIsInvoiceLine() {
        return isInvoiceLine;
    }

    public String getReceivePhone() {
        return receivePhone;
    }
}
