/*
 * Stores a join status and an organisation number as two Strings with no checks; it is not
 * Serializable.
 */
package com.norvatro.appsign.common.bean;

public class orgJoinInfoBean {
    private String joinStatus;
    private String orgNum;

    public String getJoinStatus() {
        return this.joinStatus;
    }

    public String getOrgNum() {
        return this.orgNum;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setOrgNum(String orgNum) {
        this.orgNum = orgNum;
    }
}
