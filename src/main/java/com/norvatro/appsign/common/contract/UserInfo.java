/*
 * Carries one user's account and identity profile: id, login token, real name, identity document
 * details, certification and audit state, region, contact details, education, ID card data, avatar
 * link, whether they have joined a unit, and device name. Every field is read and written through
 * plain accessors that store and return values unchanged, with no validation. Status and type
 * codes are Strings, so comparisons with the codes in the field notes must use string values. All
 * getters come first and all setters after, with the device name field and its pair placed at the
 * end.
 */
package com.norvatro.appsign.common.contract;

import java.io.Serializable;

/**
 * Being Serializable with no serialVersionUID, its stream form depends on the current field set,
 * and serializing an instance writes every field, including the token and identity number, since
 * none is marked transient.
 */
public class UserInfo implements Serializable{

    /**
     * 注释：错误码，接口类的不为这个字段，为code,USR000000为成功
     */
    private String errCode;

    /**
     * 注释：用户id
     */
    private String userId ;

    /**
     * 注释：人脸识别流水号
     */
    private String faceIdentification;

    /**
     * 注释：人脸识别流水号,账号锁定
     */
    private String personalTransactionCode ;

    /**
     * 注释：认证审核信息
     */
    private String auditOpinion ;

    /**
     * 注释：登录token
     */
    private String accessToken ;

    /**
     * 注释：姓名
     */
    private String realName ;

    /**
     * 注释：证件类型(1:身份证 2:港澳特区护照/通行证 3:台湾居民居住证 4:台湾居民通行证 5:USR_ENT_TYPE 6 外国护照 7军官证 8士兵证 9文职证 10武警证 GA24)
     */
    private String identityType ;

    /**
     * 注释：证件类型
     */
    private String identityTypeValue ;

    /**
     * 注释：身份证号码
     */
    private String idNumber ;

    /**
     * 注释：身份证md5
     */
    private String idNumberMd5 ;

    /**
     * 注释：常住地区编码
     */
    private String areaCode ;

    /**
     * 注释：登录名id
     */
    private String oauthToken ;

    /**
     * 注释：用户个人认证状态（0待提交/1审核中/2未通过/3通过）
     */
    private String certificationStatus ;

    /**
     * 注释：审核状态
     */
    private String auditStatus ;

    /**
     * 注释：实名认证方式类型（1:人脸识别/2:银行卡/3:个人手机）
     */
    private String certificationType ;

    /**
     * 注释：认证审核信息
     */
    private String certificationAuditMsg ;

    /**
     * 注释：所在地区名称
     */
    private String regionName ;

    /**
     * 注释：所在地区编码
     */
    private String regionCode ;

    /**
     * 注释：是否设置平台支付密码（0:否 1:是）
     */
    private String isHavePinCode ;

    /**
     * 注释：邮箱
     */
    private String email ;

    /**
     * 注释：教育水平(1:小学，2：初中 3：高中中专技校 4：大学专科 5：大学本科 6：硕士研究生 7：硕士以上)
     */
    private String education ;

    /**
     * 注释：学位
     */
    private String academicDegree ;

    /**
     * 注释：联系电话
     */
    private String phone ;

    /**
     * 注释：手机号绑定的状态 1 : 绑定 0: 未绑定
     */
    private String phoneBindingStatus ;

    /**
     * 注释：身份证照片id
     */
    private String uploadIdCard ;

    /**
     * 注释：网络身份证
     */
    private String networkIdCard ;

    /**
     * 注释：身份证有效期
     */
    private String termOfValidity ;

    /**
     * 注释：身份证到期时间
     */
    private String idCardExpireDate ;

    /**
     * 注释：头像图片地址
     */
    private String headPortrait ;

    /**
     * 注释：	用户身份证状态(1正常 0欠费 2注销)
     */
    private String idCardStatus ;

    /**
     * 注释：是否加入过单位
     */
    private boolean isJoinUnit ;

    /**
     * Returns the stored code unchanged; success is signalled by a specific string value rather
     * than by null, so callers must compare the full text.
     */
    public String getErrCode() {
        return errCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getFaceIdentification() {
        return faceIdentification;
    }

    public String getPersonalTransactionCode() {
        return personalTransactionCode;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getIdentityTypeValue() {
        return identityTypeValue;
    }

    /**
     * idNumber and idNumberMd5 are separate fields with no link in this class; setting the number
     * does not compute or refresh the digest, so the two can disagree.
     */
    public String getIdNumber() {
        return idNumber;
    }

    public String getIdNumberMd5() {
        return idNumberMd5;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    /**
     * certificationStatus and auditStatus are distinct fields, each with its own pair, and nothing
     * here keeps them in step.
     */
    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCertificationType() {
        return certificationType;
    }

    public String getCertificationAuditMsg() {
        return certificationAuditMsg;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getIsHavePinCode() {
        return isHavePinCode;
    }

    public String getEmail() {
        return email;
    }

    public String getEducation() {
        return education;
    }

    public String getAcademicDegree() {
        return academicDegree;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneBindingStatus() {
        return phoneBindingStatus;
    }

    public String getUploadIdCard() {
        return uploadIdCard;
    }

    public String getNetworkIdCard() {
        return networkIdCard;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    /**
     * termOfValidity and idCardExpireDate are both free text; no date parsing or comparison is
     * done here, so any expiry check must parse them first.
     */
    public String getIdCardExpireDate() {
        return idCardExpireDate;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIdCardStatus() {
        return idCardStatus;
    }

    /**
     * Because the field is named isJoinUnit and the accessors are isJoinUnit and setJoinUnit,
     * JavaBeans introspection exposes the property as joinUnit, while field-based tools see
     * isJoinUnit; renaming either side changes the name that mappers use.
     */
    public boolean isJoinUnit() {
        return isJoinUnit;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFaceIdentification(String faceIdentification) {
        this.faceIdentification = faceIdentification;
    }

    public void setPersonalTransactionCode(String personalTransactionCode) {
        this.personalTransactionCode = personalTransactionCode;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    /**
     * The token is stored as given; nothing here clears or expires it, so an instance keeps its
     * value until setAccessToken is called again.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setIdentityTypeValue(String identityTypeValue) {
        this.identityTypeValue = identityTypeValue;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdNumberMd5(String idNumberMd5) {
        this.idNumberMd5 = idNumberMd5;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCertificationType(String certificationType) {
        this.certificationType = certificationType;
    }

    public void setCertificationAuditMsg(String certificationAuditMsg) {
        this.certificationAuditMsg = certificationAuditMsg;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Stored as text like the other flags, so a null here matches neither the "0" nor the "1" case
     * and must be handled on its own.
     */
    public void setIsHavePinCode(String isHavePinCode) {
        this.isHavePinCode = isHavePinCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setAcademicDegree(String academicDegree) {
        this.academicDegree = academicDegree;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * phoneBindingStatus is separate from phone, so changing or clearing the number leaves the
     * binding flag as it was.
     */
    public void setPhoneBindingStatus(String phoneBindingStatus) {
        this.phoneBindingStatus = phoneBindingStatus;
    }

    public void setUploadIdCard(String uploadIdCard) {
        this.uploadIdCard = uploadIdCard;
    }

    /**
     * The parameter is named joinUnit, unlike the field, so the assignment needs no this prefix;
     * the flag starts false until this is called.
     */
    public void setJoinUnit(boolean joinUnit) {
        isJoinUnit = joinUnit;
    }

    public void setNetworkIdCard(String networkIdCard) {
        this.networkIdCard = networkIdCard;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public void setIdCardExpireDate(String idCardExpireDate) {
        this.idCardExpireDate = idCardExpireDate;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIdCardStatus(String idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    /**
     * 注释：设备名称
     */
    private String deviceName;

    /**
     * The device name is set separately from the login fields, and a new instance holds null here
     * until setDeviceName is called.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

}
