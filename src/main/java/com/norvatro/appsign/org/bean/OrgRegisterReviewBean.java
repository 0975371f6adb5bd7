/*
 * Holds the review result of an organization registration: the audit opinion and auditor, three
 * separate status values for certification, info and legal authorization, the organization's code
 * and name, and the registration type. All eight fields are Strings kept exactly as set, so
 * callers compare status values as text. It does not implement Serializable.
 */
package com.norvatro.appsign.org.bean;

/**
 * 组织注册审核bean
 */
public class OrgRegisterReviewBean {

    private String auditOpinion;
    private String auditor;
    /**
     * certificationStatus, infoStatus and legalAuthStatus are stored separately; no method
     * combines them into one overall result.
     */
    private String certificationStatus;
    private String infoStatus;
    private String legalAuthStatus;
    private String orgCode;
    private String orgName;
    private String registerType;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditor() {
        return auditor;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getInfoStatus() {
        return infoStatus;
    }

    public String getLegalAuthStatus() {
        return legalAuthStatus;
    }

    public String getOrgCode() {
        return orgCode;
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

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setInfoStatus(String infoStatus) {
        this.infoStatus = infoStatus;
    }

    public void setLegalAuthStatus(String legalAuthStatus) {
        this.legalAuthStatus = legalAuthStatus;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }
}
