/*
 * Serializable record of one organisation: identity, type and region, group and manager details,
 * legal-person and licence fields, bank details, many status codes, a task count, a selection flag
 * and one nested OrgAuthTimeDetail. Nearly every member stores or returns a field unchanged;
 * isRegisterSuccess is the only one that combines fields. The three constructors fill different
 * subsets and leave the rest at Java defaults.
 */
package com.norvatro.appsign.common.contract;

import java.io.Serializable;

public class OrgInfoBean implements Serializable {
    /**
     * Null until setAuthTimeDetail is called, so code that reaches the is-expired getters through
     * getAuthTimeDetail must check for null first. OrgAuthTimeDetail is Serializable too, so it
     * travels with this bean when serialized.
     */
    private OrgAuthTimeDetail authTimeDetail;
    /**
     * Held as a String, so leading zeros are kept and the value is returned exactly as set.
     */
    private String bankAccountNo;
    private String bankName;
    private String businessLicenseEleStatus;
    private String businessLicenseEleUrl;
    private String businessLicenseStatus;
    private String businessLicenseUrl;
    private String certBankStatus;
    private String certManualReviewStatus;
    /**
     * certificateTime and createTime are kept as unparsed Strings; unlike OrgAuthTimeDetail,
     * nothing here compares them with a date.
     */
    private String certificateTime;
    /**
     * certificationStatus is one of the two codes read by isRegisterSuccess; other status fields
     * such as registerStatus or infoStatus play no part in that check.
     */
    private String certificationStatus;
    private String createTime;
    private String createUser;
    /**
     * groupId and orgGroupId are separate fields; the four-argument constructor fills groupId
     * only, and nothing copies one into the other.
     */
    private String groupId;
    private String groupManagerId;
    private String groupManagerName;
    private String groupManagerPhone;
    private String groupName;
    private String infoStatus;
    /**
     * The is-prefixed role and join flags are Strings, not booleans, so their getters return null
     * rather than false when unset.
     */
    private String isGroupManager;
    private String isJoin;
    private String isOrgLegal;
    private String isOrgManager;
    /**
     * legalAuthStatus is the second code read by isRegisterSuccess.
     */
    private String legalAuthStatus;
    /**
     * The legal* fields are stored as given Strings, with no masking, trimming or format checks.
     */
    private String legalIdCardFront;
    private String legalIdCardSide;
    private String legalIdCardStatus;
    private String legalIdNumber;
    private String legalRealName;
    /**
     * msg is stored alongside the record data and does not affect any getter.
     */
    private String msg;
    private String orgCode;
    private String orgGroupId;
    private String orgIcon;
    private String orgId;
    private String orgManagerId;
    private String orgManagerName;
    private String orgManagerPhone;
    private String orgName;
    /**
     * orgType and registerType are free Strings; no code here maps them to labels the way
     * OrgAuthWillExpiredBean maps its identifier.
     */
    private String orgType;
    private String phone;
    private String regionCode;
    private String registerStatus;
    private String registerType;
    /**
     * Capitalised field name; its accessors are isSelected and setSelected. As a primitive it
     * starts false under every constructor.
     */
    private boolean Selected;
    /**
     * Primitive int, so it reads 0 until setTaskCount is called.
     */
    private int taskCount;
    private String userName;

    /**
     * Leaves every field at its Java default: null for references, 0 for taskCount and false for
     * Selected.
     */
    public OrgInfoBean() {
    }

    /**
     * Sets only orgId, orgName, groupId and orgManagerName; orgGroupId, orgIcon and all status
     * fields stay null.
     */
    public OrgInfoBean(String orgId, String orgName, String groupId, String orgManagerName) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.groupId = groupId;
        this.orgManagerName = orgManagerName;
    }

    /**
     * Sets only orgId, orgName and orgIcon; unlike the four-argument form it leaves groupId and
     * orgManagerName null.
     */
    public OrgInfoBean(String orgId, String orgName, String orgIcon) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.orgIcon = orgIcon;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this bean's nested
     * record.
     */
    public OrgAuthTimeDetail getAuthTimeDetail() {
        return this.authTimeDetail;
    }

    public String getBankAccountNo() {
        return this.bankAccountNo;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBusinessLicenseEleStatus() {
        return this.businessLicenseEleStatus;
    }

    public String getBusinessLicenseEleUrl() {
        return this.businessLicenseEleUrl;
    }

    public String getBusinessLicenseStatus() {
        return this.businessLicenseStatus;
    }

    public String getBusinessLicenseUrl() {
        return this.businessLicenseUrl;
    }

    public String getCertBankStatus() {
        return this.certBankStatus;
    }

    public String getCertManualReviewStatus() {
        return this.certManualReviewStatus;
    }

    public String getCertificateTime() {
        return this.certificateTime;
    }

    public String getCertificationStatus() {
        return this.certificationStatus;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getGroupManagerId() {
        return this.groupManagerId;
    }

    public String getGroupManagerName() {
        return this.groupManagerName;
    }

    public String getGroupManagerPhone() {
        return this.groupManagerPhone;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getInfoStatus() {
        return this.infoStatus;
    }

    public String getIsGroupManager() {
        return this.isGroupManager;
    }

    public String getIsJoin() {
        return this.isJoin;
    }

    public String getIsOrgLegal() {
        return this.isOrgLegal;
    }

    public String getIsOrgManager() {
        return this.isOrgManager;
    }

    public String getLegalAuthStatus() {
        return this.legalAuthStatus;
    }

    public String getLegalIdCardFront() {
        return this.legalIdCardFront;
    }

    public String getLegalIdCardSide() {
        return this.legalIdCardSide;
    }

    public String getLegalIdCardStatus() {
        return this.legalIdCardStatus;
    }

    public String getLegalIdNumber() {
        return this.legalIdNumber;
    }

    public String getLegalRealName() {
        return this.legalRealName;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getOrgGroupId() {
        return this.orgGroupId;
    }

    public String getOrgIcon() {
        return this.orgIcon;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getOrgManagerId() {
        return this.orgManagerId;
    }

    public String getOrgManagerName() {
        return this.orgManagerName;
    }

    public String getOrgManagerPhone() {
        return this.orgManagerPhone;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getOrgType() {
        return this.orgType;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public String getRegisterStatus() {
        return this.registerStatus;
    }

    public String getRegisterType() {
        return this.registerType;
    }

    public int getTaskCount() {
        return this.taskCount;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * True only when certificationStatus and legalAuthStatus both equal 01. The literal is the
     * receiver, so null fields give false instead of throwing. For example, 01 and 01 give true,
     * while 01 and 00, or 01 and null, give false.
     */
    public boolean isRegisterSuccess() {
        return "01".equals(this.certificationStatus) && "01".equals(this.legalAuthStatus);
    }

    /**
     * Named with the is-prefix because the field is a primitive boolean; there is no getSelected.
     */
    public boolean isSelected() {
        return this.Selected;
    }

    /**
     * Stores the reference as given; passing null removes the nested record.
     */
    public void setAuthTimeDetail(OrgAuthTimeDetail authTimeDetail) {
        this.authTimeDetail = authTimeDetail;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBusinessLicenseEleStatus(String businessLicenseEleStatus) {
        this.businessLicenseEleStatus = businessLicenseEleStatus;
    }

    public void setBusinessLicenseEleUrl(String businessLicenseEleUrl) {
        this.businessLicenseEleUrl = businessLicenseEleUrl;
    }

    public void setBusinessLicenseStatus(String businessLicenseStatus) {
        this.businessLicenseStatus = businessLicenseStatus;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public void setCertBankStatus(String certBankStatus) {
        this.certBankStatus = certBankStatus;
    }

    public void setCertManualReviewStatus(String certManualReviewStatus) {
        this.certManualReviewStatus = certManualReviewStatus;
    }

    public void setCertificateTime(String certificateTime) {
        this.certificateTime = certificateTime;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupManagerId(String groupManagerId) {
        this.groupManagerId = groupManagerId;
    }

    public void setGroupManagerName(String groupManagerName) {
        this.groupManagerName = groupManagerName;
    }

    public void setGroupManagerPhone(String groupManagerPhone) {
        this.groupManagerPhone = groupManagerPhone;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setInfoStatus(String infoStatus) {
        this.infoStatus = infoStatus;
    }

    public void setIsGroupManager(String isGroupManager) {
        this.isGroupManager = isGroupManager;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    public void setIsOrgLegal(String isOrgLegal) {
        this.isOrgLegal = isOrgLegal;
    }

    public void setIsOrgManager(String isOrgManager) {
        this.isOrgManager = isOrgManager;
    }

    public void setLegalAuthStatus(String legalAuthStatus) {
        this.legalAuthStatus = legalAuthStatus;
    }

    public void setLegalIdCardFront(String legalIdCardFront) {
        this.legalIdCardFront = legalIdCardFront;
    }

    public void setLegalIdCardSide(String legalIdCardSide) {
        this.legalIdCardSide = legalIdCardSide;
    }

    public void setLegalIdCardStatus(String legalIdCardStatus) {
        this.legalIdCardStatus = legalIdCardStatus;
    }

    public void setLegalIdNumber(String legalIdNumber) {
        this.legalIdNumber = legalIdNumber;
    }

    public void setLegalRealName(String legalRealName) {
        this.legalRealName = legalRealName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgGroupId(String orgGroupId) {
        this.orgGroupId = orgGroupId;
    }

    public void setOrgIcon(String orgIcon) {
        this.orgIcon = orgIcon;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgManagerId(String orgManagerId) {
        this.orgManagerId = orgManagerId;
    }

    public void setOrgManagerName(String orgManagerName) {
        this.orgManagerName = orgManagerName;
    }

    public void setOrgManagerPhone(String orgManagerPhone) {
        this.orgManagerPhone = orgManagerPhone;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    /**
     * Overwrites the flag directly; no other setter resets it.
     */
    public void setSelected(boolean selected) {
        this.Selected = selected;
    }

    /**
     * Accepts any int, including negatives, and stores it unchanged.
     */
    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
