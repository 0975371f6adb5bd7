/*
 * Holds the record of one seal: its identity, name and number, image link, owning organisation,
 * how it was made, its kind, version, and creation and deletion details. Alongside that record sit
 * two booleans, selected and showDelete, which start false and are set separately. Every other
 * field is a String passed through its getter and setter without change or checks.
 */
package com.norvatro.appsign.common.contract;

import java.io.Serializable;

/**
 * 印章信息
 */
public class SealInfoBean implements Serializable {

    /**
     *删除说明
     */
    private String delDesc;

    private String delTime;

    private String delUser;

    private String isAvailable;

    private String makeTime;

    /**
     *印章制作方式1=自定义圆章  2=自定义方章  3=自制带国徽   4=自制不带国徽
     */
    private String makeType;

    private String orgId;

    private String sealId;

    private String sealImageUrl;

    private String sealName;

    /**
     *印章编号
     */
    private String sealNumber;

    private String sealType;

    /**
     *印章种类：1公章:2印鉴:3手签'
     */
    private String sealTypeDesc;

    /**
     *版本号
     */
    private String versionNum;

    /**
     *是否选中
     */
    private boolean selected;

    /**
     *是否显示删除按钮
     */
    private boolean showDelete;

    /**
     * These accessors sit above the createTime field they use; Java allows fields to be declared
     * anywhere in the class body, so this order has no effect.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String createTime;//创建时间

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    private String createUser;//创建人

    public String getDelDesc() {
        return delDesc;
    }

    public void setDelDesc(String delDesc) {
        this.delDesc = delDesc;
    }

    /**
     * The deletion fields are independent strings; setting one does not set the others, so a
     * record may carry a delete time with no user or note.
     */
    public String getDelTime() {
        return delTime;
    }

    public void setDelTime(String delTime) {
        this.delTime = delTime;
    }

    public String getDelUser() {
        return delUser;
    }

    public void setDelUser(String delUser) {
        this.delUser = delUser;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    /**
     * Returns the make type text as stored, so a caller matching the codes in the field note must
     * compare against "1" through "4" as strings.
     */
    public String getMakeType() {
        return makeType;
    }

    public void setMakeType(String makeType) {
        this.makeType = makeType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSealId() {
        return sealId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public String getSealImageUrl() {
        return sealImageUrl;
    }

    public void setSealImageUrl(String sealImageUrl) {
        this.sealImageUrl = sealImageUrl;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public String getSealNumber() {
        return sealNumber;
    }

    public void setSealNumber(String sealNumber) {
        this.sealNumber = sealNumber;
    }

    public String getSealType() {
        return sealType;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    /**
     * sealType and sealTypeDesc are kept apart with no link between them, so updating one leaves
     * the other as it was.
     */
    public String getSealTypeDesc() {
        return sealTypeDesc;
    }

    public void setSealTypeDesc(String sealTypeDesc) {
        this.sealTypeDesc = sealTypeDesc;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * showDelete is separate from the deletion fields: it reports only what was passed to
     * setShowDelete and starts false, regardless of delTime or delUser.
     */
    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
