/*
 * Holds one pending task for an organization: the applicant, the audit opinion, status and time, a
 * business id, the creation time, and the task's title, type and its own id. Task details arrive
 * in two forms, a list of TaskAttributeList entries and a separate String, taskAttributeStr; these
 * are independent fields, and nothing here builds one from the other. The nested class also
 * implements Serializable, which Java serialization of the outer bean needs for the list elements.
 * Getters return the stored references directly, so a caller receives the same list object the
 * bean holds.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;
import java.util.List;

public class OrgWaitTaskBean implements Serializable{
    private String applyUserId;
    private String auditOpinion;
    private String auditStatus;
    private String auditTime;
    private String bizId;
    private String createTime;
    private String orgId;
    /**
     * May be null if never set. setTaskAttributeList keeps the given list reference rather than a
     * copy, so later changes to that list show through the bean.
     */
    private List<TaskAttributeList> taskAttributeList;
    private String taskAttributeStr;
    private String taskTitle;
    private String taskType;
    private String waitTaskId;

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getBizId() {
        return bizId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public List<TaskAttributeList> getTaskAttributeList() {
        return taskAttributeList;
    }

    public String getTaskAttributeStr() {
        return taskAttributeStr;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getWaitTaskId() {
        return waitTaskId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setTaskAttributeList(List<TaskAttributeList> taskAttributeList) {
        this.taskAttributeList = taskAttributeList;
    }

    public void setTaskAttributeStr(String taskAttributeStr) {
        this.taskAttributeStr = taskAttributeStr;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setWaitTaskId(String waitTaskId) {
        this.waitTaskId = waitTaskId;
    }

    /**
     * One attribute of a task: the attribute name, its value, an index and a text type, all held
     * as Strings. Because bizIndex is text, entries sorted by it need a numeric parse first, since
     * sorting the raw Strings puts "10" before "2".
     */
    public static class TaskAttributeList implements Serializable{
        private String bizAttribute;
        private String bizAttributeValue;
        private String bizIndex;
        private String textType;

        public String getBizAttribute() {
            return bizAttribute;
        }

        public String getBizAttributeValue() {
            return bizAttributeValue;
        }

        public String getBizIndex() {
            return bizIndex;
        }

        public String getTextType() {
            return textType;
        }

        public void setBizAttribute(String bizAttribute) {
            this.bizAttribute = bizAttribute;
        }

        public void setBizAttributeValue(String bizAttributeValue) {
            this.bizAttributeValue = bizAttributeValue;
        }

        public void setBizIndex(String bizIndex) {
            this.bizIndex = bizIndex;
        }

        public void setTextType(String textType) {
            this.textType = textType;
        }
    }
}
