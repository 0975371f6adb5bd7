/*
 * Plain data holder for one seal's details, which SealDetailModel.getSealDetail emits for a seal
 * id. All fifteen of its fields are Strings, each with a plain getter and setter and no checks.
 * Times, sizes and durations therefore stay as unparsed text, and any field left unset reads as
 * null.
 */
package com.norvatro.appsign.seal.bean;

public class SealDetailBean {
    /**
     * The certificate owner and serial number are kept exactly as given; certSn is text, not a
     * number, so leading zeros are preserved.
     */
    private String certOwner;
    private String certSn;
    /**
     * createTime is a String and no date format is enforced here, so callers that sort or compare
     * times must parse it themselves.
     */
    private String createTime;
    private String createUser;
    private String effectiveDuring;
    /**
     * imageSize and imageType describe the seal image as text; imageSize has to be parsed before
     * any arithmetic.
     */
    private String imageSize;
    private String imageType;
    private String issuerIdentity;
    private String sealId;
    private String sealImageUrl;
    private String sealName;
    private String sealTypeDesc;
    private String sealVersion;
    /**
     * signAlg and signatureValue hold the algorithm name and the signature as text only; nothing
     * in this class verifies or decodes them.
     */
    private String signAlg;
    private String signatureValue;

    public String getCertOwner() {
        return certOwner;
    }

    public String getCertSn() {
        return certSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getEffectiveDuring() {
        return effectiveDuring;
    }

    public String getImageSize() {
        return imageSize;
    }

    public String getImageType() {
        return imageType;
    }

    public String getIssuerIdentity() {
        return issuerIdentity;
    }

    public String getSealId() {
        return sealId;
    }

    public String getSealImageUrl() {
        return sealImageUrl;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealTypeDesc() {
        return sealTypeDesc;
    }

    public String getSealVersion() {
        return sealVersion;
    }

    public String getSignAlg() {
        return signAlg;
    }

    public String getSignatureValue() {
        return signatureValue;
    }

    public void setCertOwner(String certOwner) {
        this.certOwner = certOwner;
    }

    public void setCertSn(String certSn) {
        this.certSn = certSn;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEffectiveDuring(String effectiveDuring) {
        this.effectiveDuring = effectiveDuring;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setIssuerIdentity(String issuerIdentity) {
        this.issuerIdentity = issuerIdentity;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public void setSealImageUrl(String sealImageUrl) {
        this.sealImageUrl = sealImageUrl;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public void setSealTypeDesc(String sealTypeDesc) {
        this.sealTypeDesc = sealTypeDesc;
    }

    public void setSealVersion(String sealVersion) {
        this.sealVersion = sealVersion;
    }

    public void setSignAlg(String signAlg) {
        this.signAlg = signAlg;
    }

    public void setSignatureValue(String signatureValue) {
        this.signatureValue = signatureValue;
    }
}
