package com.norvatro.appsign.common.bean;

import java.io.Serializable;

/**
 * An invoice title (the buyer's details on an invoice), as listed, matched and saved by the
 * invoice-title endpoints and sent with an invoice request.
 */
public class InvoiceTitleListBean implements Serializable {
    /** Server id of a saved title; null for a title not saved yet. */
    private String id;
    private String invoiceTitle;
    private String taxNumber;
    private String address;
    private String telephoneNum;
    private String bankName;
    private String bankAccount;
    /** "00" person, "01" organisation. */
    private String invoiceType;
    /** Invoice kind: "p" ordinary, "b" special (VAT). */
    private String invoiceLine;
    /** "01" when the special invoice is open to this title or user. */
    private String isInvoiceLine;
    private String email;
    private String receivePhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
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

    public void setIsInvoiceLine(String isInvoiceLine) {
        this.isInvoiceLine = isInvoiceLine;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }
}
