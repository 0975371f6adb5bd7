/*
 * Holds one organization member's record: identity, contact, group membership, and role and
 * permission values, plus two view-state booleans. Role and permission values such as canDelete
 * and orgManager are Strings rather than booleans, so code reading them must compare the text
 * itself; nothing here converts them. The booleans hideDivider and isSelected start false and
 * change only through their setters. Getters return fields unchanged and setters overwrite them
 * without checks.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;

public class OrgMemberInfoBean implements Serializable {
    /**
     * Kept as text; any yes/no meaning is decided by the caller, since no getter turns it into a
     * boolean.
     */
    private String canDelete;
    private String canSetGroupManager;
    private String canSetOrgManager;
    private String createTime;
    private String groupId;
    private String groupManager;
    private String groupManagerName;
    private String groupName;
    private String headPortrait;
    /**
     * id and userId are separate fields with separate accessors; nothing here ties one to the
     * other.
     */
    private String id;
    private String orgId;
    private String orgLegal;
    private String orgManager;
    private String phone;
    private String realName;
    private String userId;

    /**
     * Defaults to false; read through isHideDivider and written only through setHideDivider.
     */
    private boolean hideDivider;
    /**
     * The field is named isSelected, but its accessors are isSelected() and setSelected, the usual
     * boolean pair for a property named selected.
     */
    private boolean isSelected;

    public String getCanDelete() {
        return canDelete;
    }

    public String getCanSetGroupManager() {
        return canSetGroupManager;
    }

    public String getCanSetOrgManager() {
        return canSetOrgManager;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupManager() {
        return groupManager;
    }

    public String getGroupManagerName() {
        return groupManagerName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgLegal() {
        return orgLegal;
    }

    public String getOrgManager() {
        return orgManager;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHideDivider() {
        return hideDivider;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCanDelete(String canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanSetGroupManager(String canSetGroupManager) {
        this.canSetGroupManager = canSetGroupManager;
    }

    public void setCanSetOrgManager(String canSetOrgManager) {
        this.canSetOrgManager = canSetOrgManager;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupManager(String groupManager) {
        this.groupManager = groupManager;
    }

    public void setGroupManagerName(String groupManagerName) {
        this.groupManagerName = groupManagerName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgLegal(String orgLegal) {
        this.orgLegal = orgLegal;
    }

    public void setOrgManager(String orgManager) {
        this.orgManager = orgManager;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSelected(boolean selected) {
        // Assigns without this. because the parameter name selected differs from the field name
        // isSelected.
        isSelected = selected;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
