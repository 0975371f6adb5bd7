/*
 * Holds the result of an amount calculation as plain fields: a term count, price and time-unit
 * labels, pay, total and deduction amounts, an account-wide balance and end time, a calculated end
 * time, and a list of per-account balance entries. Getters and setters only move references.
 * Nothing validates, parses or derives a value, so every field stays null, or 0 for payTerm, until
 * a setter fills it.
 */
package com.norvatro.appsign.cert.bean;

import java.util.List;

public class CalculateAmountBean {

    /**
     * The only numeric field here. The amounts and times below are Strings, so any sum or
     * comparison must parse them first and handle null.
     */
    private int payTerm;
    private String priceType;
    private String timeUnit;
    private String payAmount;
    private String totalAmount;
    private String deductAmount;
    private String accountTotalBalance;
    private String accountTotalEndTime;
    private String calculateEndTime;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * a change made through either side shows up in this bean. It may also be null.
     */
    private List<AccountSurplusList> accountSurplusList;

    public List<AccountSurplusList> getAccountSurplusList() {
        return accountSurplusList;
    }

    public String getAccountTotalBalance() {
        return accountTotalBalance;
    }

    public String getAccountTotalEndTime() {
        return accountTotalEndTime;
    }

    public String getCalculateEndTime() {
        return calculateEndTime;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getPayTerm() {
        return payTerm;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setAccountSurplusList(List<AccountSurplusList> accountSurplusList) {
        this.accountSurplusList = accountSurplusList;
    }

    public void setAccountTotalBalance(String accountTotalBalance) {
        this.accountTotalBalance = accountTotalBalance;
    }

    public void setAccountTotalEndTime(String accountTotalEndTime) {
        this.accountTotalEndTime = accountTotalEndTime;
    }

    public void setCalculateEndTime(String calculateEndTime) {
        this.calculateEndTime = calculateEndTime;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayTerm(int payTerm) {
        this.payTerm = payTerm;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One element of accountSurplusList, pairing a balance with its end time as unparsed Strings.
     * It is static, so instances need no enclosing CalculateAmountBean.
     */
    public static class AccountSurplusList {
        private String accountBalance;
        private String accountEndTime;

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getAccountEndTime() {
            return accountEndTime;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAccountEndTime(String accountEndTime) {
            this.accountEndTime = accountEndTime;
        }
    }
}
