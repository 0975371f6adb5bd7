/*
 * Carries the details of an invitation to join an organisation: who sent it, which organisation it
 * is for, and the unit, role and group standing of both the inviter and the invited user. Every
 * field is a String that is set and read through a matching pair of accessors with no checks, so
 * values pass through exactly as given, null included. Flags and unit types are kept as text, so
 * callers must compare them as strings such as "1" rather than as numbers.
 */
package com.norvatro.appsign.common.contract;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming a field changes it and stops previously serialized instances from being read back.
 */
public class OrgReceiveInviteInfoBean implements Serializable {

    /**
     * 注释：邀请人姓名
     */
    private String inviterUserName;

    /**
     * 注释：邀请人用户id
     */
    private String inviterUserId;

    /**
     * 注释：机构id
     */
    private String orgId;

    /**
     * 注释：单位类型为1: 机构   2:内设部门  3:组,如果改用户是组管相关用户必传
     */
    private String userOrgGroupId;

    /**
     * 注释：邀请人单位类型 1: 机构   2:内设部门  3:组
     */
    private String inviterOrgGroupId;

    /**
     * 注释：邀请人是否是机构负责人:0.否 1.是
     */
    private String inviterIsOrgLegal;

    /**
     * 注释：用户是否是机构法人
     */
    private String userIsOrgLegal;

    /**
     * 注释：邀请人单位是否是组任职人：0.否 1.是
     */
    private String inviterIsGroupManager;

    /**
     * 注释：用户单位是否是组任职人：0.否 1.是
     */
    private String userIsGroupManager;

    /**
     * 注释：邀请人是否是组负责人，0.否 1.是
     */
    private String inviterIsOrgManager;

    /**
     * 注释：用户单位是否是组负责人  0.否 1.是
     */
    private String userIsOrgManager;

    /**
     * 注释：机构编码
     */
    private String orgCode;

    /**
     * 注释：机构名称
     */
    private String orgName;

    /**
     * 注释：邀请人所在组名称
     */
    private String inviterOrgGroupName;

    /**
     * 注释：用户所在组名称
     */
    private String userOrgGroupName;

    /**
     * 注释：邀请人单位组的 任职人
     */
    private String inviterGroupManagerName;

    /**
     * 注释：用户是否是组员，0：否， 1：是
     */
    private String userIsOrgMember;

    public String getInviterUserName() {
        return inviterUserName;
    }

    /**
     * The setter stores the reference as given, with no trimming or null check, so an absent name
     * stays null for every later reader.
     */
    public void setInviterUserName(String inviterUserName) {
        this.inviterUserName = inviterUserName;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Returns the raw unit value for the invited user; per the field note it need only be supplied
     * for users tied to group management, so readers must handle null.
     */
    public String getUserOrgGroupId() {
        return userOrgGroupId;
    }

    public void setUserOrgGroupId(String userOrgGroupId) {
        this.userOrgGroupId = userOrgGroupId;
    }

    public String getInviterOrgGroupId() {
        return inviterOrgGroupId;
    }

    public void setInviterOrgGroupId(String inviterOrgGroupId) {
        this.inviterOrgGroupId = inviterOrgGroupId;
    }

    /**
     * Returns the text flag as set; null means it was never filled, which is distinct from "0" and
     * fails a string comparison against either value.
     */
    public String getInviterIsOrgLegal() {
        return inviterIsOrgLegal;
    }

    public void setInviterIsOrgLegal(String inviterIsOrgLegal) {
        this.inviterIsOrgLegal = inviterIsOrgLegal;
    }

    public String getUserIsOrgLegal() {
        return userIsOrgLegal;
    }

    public void setUserIsOrgLegal(String userIsOrgLegal) {
        this.userIsOrgLegal = userIsOrgLegal;
    }

    public String getInviterIsGroupManager() {
        return inviterIsGroupManager;
    }

    public void setInviterIsGroupManager(String inviterIsGroupManager) {
        this.inviterIsGroupManager = inviterIsGroupManager;
    }

    public String getUserIsGroupManager() {
        return userIsGroupManager;
    }

    public void setUserIsGroupManager(String userIsGroupManager) {
        this.userIsGroupManager = userIsGroupManager;
    }

    /**
     * The inviter and user role flags come in parallel pairs, and each pair is read and written on
     * its own, so setting one side never fills or checks the matching flag on the other side.
     */
    public String getInviterIsOrgManager() {
        return inviterIsOrgManager;
    }

    public void setInviterIsOrgManager(String inviterIsOrgManager) {
        this.inviterIsOrgManager = inviterIsOrgManager;
    }

    public String getUserIsOrgManager() {
        return userIsOrgManager;
    }

    public void setUserIsOrgManager(String userIsOrgManager) {
        this.userIsOrgManager = userIsOrgManager;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getInviterOrgGroupName() {
        return inviterOrgGroupName;
    }

    public void setInviterOrgGroupName(String inviterOrgGroupName) {
        this.inviterOrgGroupName = inviterOrgGroupName;
    }

    public String getUserOrgGroupName() {
        return userOrgGroupName;
    }

    public void setUserOrgGroupName(String userOrgGroupName) {
        this.userOrgGroupName = userOrgGroupName;
    }

    /**
     * Returns the name text as set; nothing ties it to the inviter group id or group name fields,
     * so they can disagree if they are set separately.
     */
    public String getInviterGroupManagerName() {
        return inviterGroupManagerName;
    }

    public void setInviterGroupManagerName(String inviterGroupManagerName) {
        this.inviterGroupManagerName = inviterGroupManagerName;
    }

    /**
     * Like the other flags, membership is text; nothing checks it against the manager or
     * legal-person flags, so contradictory combinations are stored as given.
     */
    public String getUserIsOrgMember() {
        return userIsOrgMember;
    }

    public void setUserIsOrgMember(String userIsOrgMember) {
        this.userIsOrgMember = userIsOrgMember;
    }
}
