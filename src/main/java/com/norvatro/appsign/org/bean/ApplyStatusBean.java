/*
 * Carries the audit result of an organization application: its status, the reviewer's opinion,
 * registration type and the organization's code, name and group. Every value is a plain string.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;

/**
 * Being Serializable lets an instance travel as an intent or bundle extra; every field is a
 * String, so the whole object serializes.
 */
public class ApplyStatusBean implements Serializable {
    /**
     * The reviewer's text, which may be null when no opinion was given.
     */
    private String auditOpinion;
    /**
     * Kept as a raw string; nothing here limits it to particular values.
     */
    private String auditStatus;
    private String orgCode;
    private String orgGroupId;
    private String orgGroupName;
    private String orgName;
    /**
     * Also a raw string; nothing here interprets it.
     */
    private String registerType;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgGroupId() {
        return orgGroupId;
    }

    public String getOrgGroupName() {
        return orgGroupName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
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
}
