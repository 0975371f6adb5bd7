/*
 * Serializable holder for the parts of one push notification: title, message, link, type, service
 * info and the user, organisation and organisation-group ids. Each of its eight String fields has
 * a getter and a setter that store and return it unchanged, so any field never set reads as null.
 */
package com.norvatro.appsign.common.bean;

import java.io.Serializable;

public class PushBean implements Serializable {
    private String orgGroupId;
    private String orgId;
    /**
     * pushLink is stored as given, with no URL parsing or checks.
     */
    private String pushLink;
    private String pushMsg;
    private String pushTitle;
    /**
     * pushType is kept as a free String; no code here checks it against a fixed set of values.
     */
    private String pushType;
    private String serviceInfo;
    private String userId;

    public String getOrgGroupId() {
        return this.orgGroupId;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getPushLink() {
        return this.pushLink;
    }

    public String getPushMsg() {
        return this.pushMsg;
    }

    public String getPushTitle() {
        return this.pushTitle;
    }

    public String getPushType() {
        return this.pushType;
    }

    public String getServiceInfo() {
        return this.serviceInfo;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setOrgGroupId(String orgGroupId) {
        this.orgGroupId = orgGroupId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPushLink(String pushLink) {
        this.pushLink = pushLink;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
