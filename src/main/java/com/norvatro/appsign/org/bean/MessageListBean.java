/*
 * Holds one message entry. It has ids for the message, user, organization, business item and
 * pending task; the title, content, message type and notice type; the read type; a creation time;
 * a jump type and web URL; and an unread count. Every value is a string except messageUnreadNum,
 * and nothing is checked or derived.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;

/**
 * Serializable, so a whole entry can be passed in an Intent extra or Bundle.
 */
public class MessageListBean implements Serializable {

    private String bizId;
    /**
     * Kept as text; this bean does no date parsing.
     */
    private String createTime;
    private String jumpType;
    /**
     * An int, so it is 0 when never set, while the string fields stay null.
     */
    private int messageUnreadNum;
    private String msgContent;
    private String msgId;
    private String msgTitle;
    private String msgType;
    private String noticeType;
    private String orgId;
    private String readType;
    private String userId;
    private String waitTaskId;
    /**
     * Stored on its own. Nothing in this bean ties it to jumpType.
     */
    private String webUrl;

    public String getBizId() {
        return bizId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJumpType() {
        return jumpType;
    }

    public int getMessageUnreadNum() {
        return messageUnreadNum;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getReadType() {
        return readType;
    }

    public String getUserId() {
        return userId;
    }

    public String getWaitTaskId() {
        return waitTaskId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setMessageUnreadNum(int messageUnreadNum) {
        this.messageUnreadNum = messageUnreadNum;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWaitTaskId(String waitTaskId) {
        this.waitTaskId = waitTaskId;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
