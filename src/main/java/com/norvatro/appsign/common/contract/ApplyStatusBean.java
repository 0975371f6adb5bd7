/*
 * Serializable holder for the state of an application: audit opinion, audit status, auditor,
 * review status, register type, a dual-identify flag, and organisation name, code and group
 * fields. All ten fields are Strings, stored and returned unchanged by plain accessors, with no
 * parsing and no derived values.
 */
package com.norvatro.appsign.common.contract;

import java.io.Serializable;

public class ApplyStatusBean implements Serializable {
    private String auditOpinion;
    /**
     * auditStatus and reviewStatus are separate fields; neither is derived from or checked against
     * the other.
     */
    private String auditStatus;
    private String auditor;
    /**
     * isDualIdentify is a String, not a boolean, so getIsDualIdentify returns null rather than
     * false when it is unset.
     */
    private String isDualIdentify;
    private String orgCode;
    private String orgGroupId;
    private String orgGroupName;
    private String orgName;
    /**
     * OrgInfoBean also has a registerType field; the two beans neither share nor sync it.
     */
    private String registerType;
    private String reviewStatus;

    public String getAuditOpinion() {
        return this.auditOpinion;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getAuditor() {
        return this.auditor;
    }

    public String getIsDualIdentify() {
        return this.isDualIdentify;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getOrgGroupId() {
        return this.orgGroupId;
    }

    public String getOrgGroupName() {
        return this.orgGroupName;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getRegisterType() {
        return this.registerType;
    }

    public String getReviewStatus() {
        return this.reviewStatus;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setIsDualIdentify(String isDualIdentify) {
        this.isDualIdentify = isDualIdentify;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgGroupId(String orgGroupId) {
        this.orgGroupId = orgGroupId;
    }

    public void setOrgGroupName(String orgGroupName) {
        this.orgGroupName = orgGroupName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
