/*
 * Holds one exchange-code ticket record: its platform, organisation, user, order, amount and
 * validity details, plus a local expand flag. Every value that comes with the record is kept as a
 * String, so amounts, dates and status codes stay as text, and any parsing or formatting happens
 * outside this class. Because it implements Serializable, instances can be written out with
 * standard Java serialization.
 */
package com.norvatro.appsign.cdkey.bean;

import java.io.Serializable;

public class ExchangeInfoBean implements Serializable{
    private String createTime;
    private String orgName;
    private String ticketName;
    private String userName;
    private String id;
    private String timeUnit;
    private String platformCode;
    /**
     * The end of the validity term, kept as a raw string; this class neither parses nor compares
     * it, so null or any format is stored as given.
     */
    private String validityTermEndTime;
    private String ticketCode;
    private String platformUseType;
    private String ticketStatus;
    private String ticketType;
    private String payTerm;
    private String orderSn;
    private String caType;
    /**
     * Stored as text; nothing here checks that it is numeric or converts it.
     */
    private String ticketAmount;
    private String platformName;
    /**
     * The only field that is not a String: a per-instance boolean that starts out false, is
     * changed only through setExpand and is read through isExpand.
     */
    private boolean isExpand;

    public String getCaType() {
        return caType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPayTerm() {
        return payTerm;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformUseType() {
        return platformUseType;
    }

    public String getTicketAmount() {
        return ticketAmount;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidityTermEndTime() {
        return validityTermEndTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCaType(String caType) {
        this.caType = caType;
    }

    /**
     * The accessor names drop the "is" prefix of the field: the pair is setExpand and isExpand,
     * not setIsExpand and getIsExpand.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPayTerm(String payTerm) {
        this.payTerm = payTerm;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPlatformUseType(String platformUseType) {
        this.platformUseType = platformUseType;
    }

    public void setTicketAmount(String ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidityTermEndTime(String validityTermEndTime) {
        this.validityTermEndTime = validityTermEndTime;
    }

    /**
     * Returns false until setExpand(true) has been called on this instance.
     */
    public boolean isExpand() {
        return isExpand;
    }
}
