/*
 * Holds the result of a payment query for an organization: bank card and bank details,
 * organization code and name, a status and message, and three count values. The counts
 * paymentMaxNum, verifyMaxNum and verifySurplusNum are Strings, so any arithmetic on them needs a
 * parse by the caller, which fails on null or non-numeric text. Every field is stored and returned
 * as given.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;

public class OrgQueryPaymentBean implements Serializable{

    private String bankCard;
    private String bankId;
    private String bankName;
    private String message;
    private String orgCode;
    private String orgName;
    /**
     * A String even though it holds a count; for example "3" must be parsed before it is compared
     * with another count.
     */
    private String paymentMaxNum;
    private String status;
    private String verifyMaxNum;
    /**
     * Not computed from verifyMaxNum here; the two values are set independently.
     */
    private String verifySurplusNum;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getMessage() {
        return message;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPaymentMaxNum() {
        return paymentMaxNum;
    }

    public String getStatus() {
        return status;
    }

    public String getVerifyMaxNum() {
        return verifyMaxNum;
    }

    public String getVerifySurplusNum() {
        return verifySurplusNum;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPaymentMaxNum(String paymentMaxNum) {
        this.paymentMaxNum = paymentMaxNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVerifyMaxNum(String verifyMaxNum) {
        this.verifyMaxNum = verifyMaxNum;
    }

    public void setVerifySurplusNum(String verifySurplusNum) {
        this.verifySurplusNum = verifySurplusNum;
    }
}
