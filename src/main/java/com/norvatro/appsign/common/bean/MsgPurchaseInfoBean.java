/*
 * Groups a type string, organisation id and name, a user id and a nested PlatformInfoBean object,
 * with plain getters and setters that do no checks.
 */
package com.norvatro.appsign.common.bean;

import com.norvatro.appsign.common.contract.PlatformInfoBean;

public class MsgPurchaseInfoBean {

    private String caType;
    private String orgId;
    private String orgName;
    /**
     * Returned by reference and null until set, so callers need a null check before reading its
     * fields.
     */
    private PlatformInfoBean platformInfoVO;
    private String userId;

    public String getCaType() {
        return caType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public PlatformInfoBean getPlatformInfoVO() {
        return platformInfoVO;
    }



    public String getUserId() {
        return userId;
    }

    public void setCaType(String caType) {
        this.caType = caType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPlatformInfoVO(PlatformInfoBean platformInfoVO) {
        this.platformInfoVO = platformInfoVO;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
