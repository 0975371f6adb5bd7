/*
 * Holds the data of an authorization request: the auditing user's id and name, a cc user name, an
 * expiry time as text, and lists of DictionaryBean business entries and SealInfoBean seals.
 */
package com.norvatro.appsign.org.bean;

import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.contract.SealInfoBean;

import java.util.List;

/**
 * Not Serializable, so unlike OrgApplyAuthRecordBean it cannot be put into an Intent as a
 * Serializable extra.
 */
public class OrgApplyAuthBean {

    private String auditUserId;
    private String auditUserName;
    /**
     * Null until setBizList is called; the getter returns the stored list itself.
     */
    private List<DictionaryBean> bizList;
    private String ccUserName;
    private String expireTime;
    /**
     * Null until setSealList is called; the getter returns the stored list itself.
     */
    private List<SealInfoBean> sealList;

    public String getAuditUserId() {
        return auditUserId;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public List<DictionaryBean> getBizList() {
        return bizList;
    }

    public String getCcUserName() {
        return ccUserName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public List<SealInfoBean> getSealList() {
        return sealList;
    }

    public void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public void setBizList(List<DictionaryBean> bizList) {
        this.bizList = bizList;
    }

    public void setCcUserName(String ccUserName) {
        this.ccUserName = ccUserName;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setSealList(List<SealInfoBean> sealList) {
        this.sealList = sealList;
    }
}
