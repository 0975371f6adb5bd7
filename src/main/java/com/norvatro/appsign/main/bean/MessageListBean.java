/*
 * Holds one message as served by the message API, and is Serializable so the whole object can be
 * passed between screens. HomeModel and MessageModel use the same type for list rows.
 * MainModel.loadLatestMessage also returns it as a single result, which MainPresenter hands to the
 * view as a badge. Every field is a plain value with a matching getter and setter and no checks,
 * so nulls pass through unchanged.
 */
package com.norvatro.appsign.main.bean;

import java.io.Serializable;

/**
 * <p>消息</p>
 */
public class MessageListBean implements Serializable {

    private String bizId;// 业务ID

    /**
     * Kept as the raw string from the server; it is not parsed here.
     */
    private String createTime;// 创建时间

    private String jumpType;// 跳转类型

    /**
     * The only numeric field; as a primitive int it reads 0 when never set, so a missing count
     * looks the same as a real zero.
     */
    private int messageUnreadNum;// 业务未读消息数量

    private String msgContent;// 消息内容

    private String msgId;// 消息ID

    private String msgTitle;// 标题

    private String msgType;// 消息分类

    private String noticeType;// 通知类型

    private String orgId;// 组织ID

    /**
     * Kept as text; nothing here maps it to a boolean, so each reader does its own comparison.
     */
    private String readType;// 已读状态

    private String serviceInfo;// 业务编码

    private String userId;// 用户ID

    private String waitTaskId;// 待办ID

    private String webUrl;// 三方链接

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

    public String getServiceInfo() {
        return serviceInfo;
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

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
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
