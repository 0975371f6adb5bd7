/*
 * Holds one record as plain String fields with a getter and setter each, and does no parsing or
 * checking. A field stays null until it is set. Being Serializable, a whole record can be passed
 * as one object where Java serialization is used.
 */
package com.norvatro.appsign.scan.bean;

import java.io.Serializable;

/**
 * One entry of the scan operation log: what was done (log in, sign, ...), on which platform, by
 * whom, for which organisation (none for the personal identity) and when.
 */
public class ScanOperationRecordBean implements Serializable {
    /**
     * 记录ID
     */
    private String id;
    /**
     * 操作类型
     */
    private String operationType;
    /**
     * 操作名称
     */
    private String operationName;
    /**
     * 平台代码
     */
    private String platformCode;
    /**
     * 平台名称
     */
    private String platformName;
    /**
     * 平台图标
     */
    private String platformIconUrl;
    /**
     * 操作人ID
     */
    private String userId;
    /**
     * 操作人
     */
    private String userName;
    /**
     * 机构ID
     */
    private String orgId;
    /**
     * 机构名称
     */
    private String orgName;
    /**
     * 操作时间
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * operationType holds the code and operationName holds its readable text. The two are stored
     * separately and are never kept in step here.
     */
    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    /**
     * Like the operation, the platform is kept as a code plus a name. Nothing here derives one
     * from the other.
     */
    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    /**
     * The icon address is stored as given and is not checked as a URL.
     */
    public String getPlatformIconUrl() {
        return platformIconUrl;
    }

    public void setPlatformIconUrl(String platformIconUrl) {
        this.platformIconUrl = platformIconUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * orgId and orgName are set independently. No check ties them together.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * The time is kept as the received text and is never parsed, so any sorting or formatting has
     * to happen where it is used.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
