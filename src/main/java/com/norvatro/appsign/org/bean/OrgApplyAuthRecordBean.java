/*
 * Serializable record of one authorization application. It holds the applicant and phone, the
 * reason, the audit status, time and auditor, the business type code and name, the platform code
 * and name, the validity start and end, and the revocation time and user. It also keeps the
 * record, organization, group and user ids. Seals appear both as one sealId with sealTypeName and
 * as a list of OrgApplyAuthRecordSealBean entries, and the bean does not relate the two. All times
 * and statuses are strings, so any parsing or comparison happens in the caller.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;
import java.util.List;

public class OrgApplyAuthRecordBean implements Serializable {
    private String applyReason;
    private String applyUser;
    private String applyUserPhone;
    /**
     * A raw status string that is not interpreted here.
     */
    private String auditStatus;
    private String auditTime;
    private String auditUser;
    /**
     * The code and its display name in bizTypeName are set separately, and nothing keeps them
     * matching.
     */
    private String bizType;
    private String bizTypeName;
    private String createTime;
    /**
     * Like startTime, kept as unparsed text.
     */
    private String endTime;
    private String id;
    private String orgGroupId;
    private String orgId;
    /**
     * The code and its display name in platformName are set separately, with no check between
     * them.
     */
    private String platformCode;
    private String platformName;
    /**
     * Stays null when never set, which is the same value it has when the field was simply absent.
     */
    private String revokeTime;
    private String revokeUserName;
    private String sealId;
    /**
     * Java serialization of the record also writes this list. So the list implementation and its
     * elements must be Serializable, and OrgApplyAuthRecordSealBean is.
     */
    private List<OrgApplyAuthRecordSealBean> sealList;
    private String sealTypeName;
    private String startTime;
    private String userId;

    public String getApplyReason() {
        return applyReason;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public String getApplyUserPhone() {
        return applyUserPhone;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public String getBizType() {
        return bizType;
    }

    public String getBizTypeName() {
        return bizTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getOrgGroupId() {
        return orgGroupId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getRevokeTime() {
        return revokeTime;
    }

    public String getRevokeUserName() {
        return revokeUserName;
    }

    public String getSealId() {
        return sealId;
    }

    public List<OrgApplyAuthRecordSealBean> getSealList() {
        return sealList;
    }

    public String getSealTypeName() {
        return sealTypeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public void setApplyUserPhone(String applyUserPhone) {
        this.applyUserPhone = applyUserPhone;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBizTypeName(String bizTypeName) {
        this.bizTypeName = bizTypeName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgGroupId(String orgGroupId) {
        this.orgGroupId = orgGroupId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setRevokeTime(String revokeTime) {
        this.revokeTime = revokeTime;
    }

    public void setRevokeUserName(String revokeUserName) {
        this.revokeUserName = revokeUserName;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public void setSealList(List<OrgApplyAuthRecordSealBean> sealList) {
        this.sealList = sealList;
    }

    public void setSealTypeName(String sealTypeName) {
        this.sealTypeName = sealTypeName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
