/*
 * Carries three independent Strings, qrInfo, qrInfoBase64 and shareLink, with plain accessors. It
 * does not implement Serializable, so it cannot be passed where a Serializable is required.
 */
package com.norvatro.appsign.org.bean;

public class OrgInviteInfoBean {

    private String qrInfo;
    private String qrInfoBase64;
    private String shareLink;

    public String getQrInfo() {
        return qrInfo;
    }

    public String getQrInfoBase64() {
        return qrInfoBase64;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setQrInfo(String qrInfo) {
        this.qrInfo = qrInfo;
    }

    public void setQrInfoBase64(String qrInfoBase64) {
        this.qrInfoBase64 = qrInfoBase64;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}
