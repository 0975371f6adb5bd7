/*
 * Describes one identity a scanner can act as, namely user, real name, organization and user type,
 * together with a flag that marks the identity chosen in a list. It implements Serializable, and
 * all of its fields are Strings or a boolean, so the whole object serializes.
 */
package com.norvatro.appsign.scan.bean;

import java.io.Serializable;

public class ScanIdentityListBean implements Serializable {

    /**
     * 单位ID
     */
    private String orgId;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 单位名称
     */
    private String orgName;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 用户身份类型
     */
    private String currentUserType;
    /**
     * 是否选中
     */
    private boolean isSelected;

    public String getCurrentUserType() {
        return currentUserType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Reads the isSelected field, which defaults to false, so a newly created item starts
     * unselected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setCurrentUserType(String currentUserType) {
        this.currentUserType = currentUserType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Writes the field named isSelected; a reflection-based parser therefore maps the JSON key
     * "isSelected" here, not "selected".
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
