/*
 * Holds an audit status and an audit opinion as two nullable strings with plain getters and
 * setters.
 */
package com.norvatro.appsign.common.bean;

public class LegalSealStatus {
    private String auditStatus;
    private String auditOpinion;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }
}
