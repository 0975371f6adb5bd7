/*
 * Serializable group entry holding the group's id, name, type, manager name, creation time,
 * organization id, legal person name, join flag and its members as OrgMemberInfoBean entries.
 * Besides these data fields it carries expand, a boolean for display state that defaults to false.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 群组列表
 */
public class OrgGroupListBean implements Serializable {

    private String createTime;
    private String groupId;
    private String groupManagerName;
    private String groupName;
    private String groupType;
    /**
     * A String rather than a boolean, so the caller compares its text.
     */
    private String isAllowJoin;//是否允许成员申请加入群组
    private String legalName;//法人名称
    /**
     * Null until setMemberList is called; the getter returns the stored list itself.
     */
    private List<OrgMemberInfoBean> memberList;
    private String orgId;

    /**
     * Not transient, so it is serialized with the group. A copy passed through an Intent keeps its
     * current value.
     */
    private boolean expand;// 是否展开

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

    public String getIsAllowJoin() {
        return isAllowJoin;
    }

    public String getLegalName() {
        return legalName;
    }

    public List<OrgMemberInfoBean> getMemberList() {
        return memberList;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * False unless setExpand(true) was called.
     */
    public boolean isExpand() {
        return expand;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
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

    public void setIsAllowJoin(String isAllowJoin) {
        this.isAllowJoin = isAllowJoin;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setMemberList(List<OrgMemberInfoBean> memberList) {
        this.memberList = memberList;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

}
