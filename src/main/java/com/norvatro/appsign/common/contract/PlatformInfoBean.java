/*
 * Describes one platform entry: its code, name, icon, purchase and online state, login certificate
 * needs, and a selected flag for picking among several entries. The only constructor fixes code
 * and name; every other field starts null, or false for selected, and is filled through setters.
 * Status values such as isBuyed and onlineStatus are held as strings, so tests against them must
 * be string comparisons.
 */
package com.norvatro.appsign.common.contract;

import java.io.Serializable;

/**
 * 平台信息-merchantInfo
 */
public class PlatformInfoBean implements Serializable {

    /**
     * 注释：允许的用户类型
     */
    private String allowUserType;

    /**
     * 注释：公司缩写，图标上面需要展示
     */
    private String belongLetter;

    /**
     * 现在是否已购买/曾经 购买 并且还在有效期内:1:已购买 0:未购买
     */
    private String isBuyed;

    /**
     * 注释：合同到期时间
     */
    private String endTime;

    /**
     * 注释：平台编号
     */
    private String platformCode;

    /**
     * 注释：平台名称
     */
    private String platformName;

    /**
     * 注释：登录证书类型
     */
    private String loginCertType;

    /**
     * 注释：平台图标
     */
    private String platformIconUrl;

    /**
     * 注释：平台三级缩写
     */
    private String platformShortname;

    /**
     * 注释：是否必须为CA登录，根据这个字段判断
     */
    private String requiredCaCert;

    /**
     * 注释：商户在线/code=0或者503为正常状态:-1:下线  503:在线无法签署
     */
    private String onlineStatus;

    /**
     * 注释：平台ID
     */
    private String id;

    /**
     * 注释：购买信息的提示语（剩余时间+到期时间）
     */
    private String buyMessage;

    /**
     * 是否选中
     */
    private boolean selected;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every new instance
     * must be given a code and a name, though either may be null since neither is checked.
     */
    public PlatformInfoBean(String platformCode,String platformName){
        this.platformCode=platformCode;
        this.platformName=platformName;
    }

    public String getAllowUserType() {
        return allowUserType;
    }

    public void setAllowUserType(String allowUserType) {
        this.allowUserType = allowUserType;
    }

    public String getBelongLetter() {
        return belongLetter;
    }

    public void setBelongLetter(String belongLetter) {
        this.belongLetter = belongLetter;
    }

    /**
     * Returns the purchase flag as text; null means it was never set and matches neither "1" nor
     * "0".
     */
    public String getIsBuyed() {
        return isBuyed;
    }

    public void setIsBuyed(String isBuyed) {
        this.isBuyed = isBuyed;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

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

    public String getLoginCertType() {
        return loginCertType;
    }

    public void setLoginCertType(String loginCertType) {
        this.loginCertType = loginCertType;
    }

    public String getPlatformIconUrl() {
        return platformIconUrl;
    }

    public void setPlatformIconUrl(String platformIconUrl) {
        this.platformIconUrl = platformIconUrl;
    }

    public String getPlatformShortname() {
        return platformShortname;
    }

    public void setPlatformShortname(String platformShortname) {
        this.platformShortname = platformShortname;
    }

    public String getRequiredCaCert() {
        return requiredCaCert;
    }

    public void setRequiredCaCert(String requiredCaCert) {
        this.requiredCaCert = requiredCaCert;
    }

    /**
     * Returns the status text unchanged; per the field note both "0" and "503" count as online, so
     * a check for only one of them would treat the other as offline.
     */
    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuyMessage() {
        return buyMessage;
    }

    public void setBuyMessage(String buyMessage) {
        this.buyMessage = buyMessage;
    }

    /**
     * A primitive boolean, so an instance reports false until setSelected(true) is called; the
     * flag lives on this bean alone, and nothing here clears it on other entries in the same list.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
