/*
 * Carries the signing action described by a scanned QR code: the business ID to continue, the
 * user-type rules, the action's identity and level, the target platform, the certificate needs and
 * the signing material. QrCodeBean builds it from its qrInfo JSON with Gson, which matches JSON
 * keys to these field names, so renaming a field changes which key it reads. Every value is a
 * String, so flags such as needCert and needProduce keep the exact text the server sent, and
 * callers compare them as text.
 */
package com.norvatro.appsign.scan.bean;

import java.io.Serializable;

/**
 * Serializable so that QrCodeBean can write it as one of its persistent fields; all of its fields
 * are Strings, so the whole object serializes.
 */
public class QrCodeActionBean implements Serializable {
    /**
     * 扫码后绑定的业务ID
     */
    private String continueId;
    /**
     * 扫码人关联用户身份
     */
    private String currentUserType;
    /**
     * 允许扫码人用户身份
     */
    private String allowUserType;
    private String needProduce;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 行为ID
     */
    private String actionId;
    /**
     * 行为名称
     */
    private String actionName;
    // 行为简称
    private String actionShortName;
    /**
     * 行为级别
     */
    private String actionType;
    /**
     * These platform fields are plain Strings at the top level of the same JSON object as the
     * action fields, not in a nested object.
     */
    private String platformCode;
    private String platformName;
    private String platformLogo;
    // 是否需要证书
    private String needCert;
    // 签名原文
    private String signOriVal;
    // 签名证书 SN
    private String signCertSn;
    // 加密证书 SN
    private String encCertSn;
    // 证件号 MD5 摘要
    private String idNumberMD5;
    //组织代码
    private String orgCode;

    public String getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    /**
     * The getter name differs from the field; Gson reads the JSON key actionShortName, which is
     * the field's name, not the getter's.
     */
    public String getActionNameShort() {
        return actionShortName;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAllowUserType() {
        return allowUserType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getContinueId() {
        return continueId;
    }

    public String getCurrentUserType() {
        return currentUserType;
    }

    public String getEncCertSn() {
        return encCertSn;
    }

    /**
     * Only a digest is stored, so callers can compare it with another digest but cannot recover
     * the number from it.
     */
    public String getIdNumberMD5() {
        return idNumberMD5;
    }

    public String getNeedCert() {
        return needCert;
    }

    public String getNeedProduce() {
        return needProduce;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformLogo() {
        return platformLogo;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getSignCertSn() {
        return signCertSn;
    }

    public String getSignOriVal() {
        return signOriVal;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * The setter uses the field's name, while the matching getter is getActionNameShort.
     */
    public void setActionShortName(String actionShortName) {
        this.actionShortName = actionShortName;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAllowUserType(String allowUserType) {
        this.allowUserType = allowUserType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setContinueId(String continueId) {
        this.continueId = continueId;
    }

    public void setCurrentUserType(String currentUserType) {
        this.currentUserType = currentUserType;
    }

    public void setEncCertSn(String encCertSn) {
        this.encCertSn = encCertSn;
    }

    public void setIdNumberMD5(String idNumberMD5) {
        this.idNumberMD5 = idNumberMD5;
    }

    public void setNeedCert(String needCert) {
        this.needCert = needCert;
    }

    public void setNeedProduce(String needProduce) {
        this.needProduce = needProduce;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformLogo(String platformLogo) {
        this.platformLogo = platformLogo;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setSignCertSn(String signCertSn) {
        this.signCertSn = signCertSn;
    }

    public void setSignOriVal(String signOriVal) {
        this.signOriVal = signOriVal;
    }
}
