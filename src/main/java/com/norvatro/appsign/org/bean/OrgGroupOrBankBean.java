/*
 * Holds one row that can describe either a bank (bankId, bankName) or an organization group
 * (groupId, groupName, groupType, groupManagerName), together with a sort letter and a selection
 * flag. Every value except the flag is kept as a raw String with no parsing or checks, so callers
 * must interpret times, types and flags themselves. Setters overwrite a field and getters return
 * it unchanged, null included.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;

public class OrgGroupOrBankBean implements Serializable{

    private String bankId;
    private String bankName;
    /**
     * Read and written only through getBelongLetter and setBelongLetter; no accessor carries the
     * sortLetter name.
     */
    private String sortLetter;
    private String createTime;
    private String groupId;
    private String groupManagerName;
    private String groupName;
    private String groupType;
    private String inCommonUse;
    private String legalName;
    private String orgId;
    /**
     * Starts false for a new instance and changes only through setSelected.
     */
    private boolean selected;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Returns the sortLetter field, so code that uses the belongLetter name sees the same value.
     */
    public String getBelongLetter() {
        return sortLetter;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupManagerName() {
        return groupManagerName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getInCommonUse() {
        return inCommonUse;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getOrgId() {
        return orgId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBelongLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupManagerName(String groupManagerName) {
        this.groupManagerName = groupManagerName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setInCommonUse(String inCommonUse) {
        this.inCommonUse = inCommonUse;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
