/*
 * Groups the join-state values for an organization: the join type and explanation, the manager's
 * name and phone, the target group, a status and a message. All ten fields are Strings stored and
 * returned exactly as given, so a null from the source stays null. It implements Serializable, and
 * because every field is a String, the whole object can be written with Java serialization.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;

public class OrgJoinStateBean implements Serializable {
    private String createTime;
    private String joinExplain;
    private String joinType;
    private String managerName;
    private String managerPhone;
    private String msg;
    private String orgGroupId;
    private String orgGroupName;
    private String orgId;
    /**
     * status and msg are separate fields; nothing here derives one from the other or checks status
     * against a fixed set of values.
     */
    private String status;

    public String getCreateTime() {
        return createTime;
    }

    public String getJoinExplain() {
        return joinExplain;
    }

    public String getJoinType() {
        return joinType;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrgGroupId() {
        return orgGroupId;
    }

    public String getOrgGroupName() {
        return orgGroupName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setJoinExplain(String joinExplain) {
        this.joinExplain = joinExplain;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrgGroupId(String orgGroupId) {
        this.orgGroupId = orgGroupId;
    }

    public void setOrgGroupName(String orgGroupName) {
        this.orgGroupName = orgGroupName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
