/*
 * Holds the outcome of confirming a scan: platform, organization and user, seal and certificate
 * status, signing algorithm, and a nested record of the certificate the account can use. It
 * extends AuthExpiredResult and so also carries whatever that base class defines. It does not
 * declare Serializable itself, so it is serializable only if the base class is, and the nested
 * AccountAvailableCert declares no such interface at all.
 */
package com.norvatro.appsign.scan.bean;

import com.norvatro.appsign.common.bean.AuthExpiredResult;

public class ScanConfirmBean extends AuthExpiredResult {

    /**
     * 平台标识
     */
    private String platformCode;

    /**
     * Status-like values such as isSealAvailable and certStatus are kept as Strings, so callers
     * test them by comparing text, not with booleans or enums.
     */
    private String orgCode;
    private String userName;
    private String isSealAvailable;
    private String certCode;
    private String certStatus;
    /**
     * Stays null until it is set; callers reading its fields must check for null first.
     */
    private AccountAvailableCert accountAvailableCert;
    /**
     * 单位名称
     */
    private String orgName;

    /**
     * 用户头像
     */
    private String headPortrait;

    /**
     * The algorithm is described twice, once as a readable name and once as a type value, both as
     * plain text with no check that they agree.
     */
    private String algorithmName;
    private String algorithmType;

    private String certName;

    public AccountAvailableCert getAccountAvailableCert() {
        return accountAvailableCert;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

    public String getAlgorithmType() {
        return algorithmType;
    }

    public String getCertCode() {
        return certCode;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertStatus() {
        return certStatus;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIsSealAvailable() {
        return isSealAvailable;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountAvailableCert(AccountAvailableCert accountAvailableCert) {
        this.accountAvailableCert = accountAvailableCert;
    }

    public void setAlgorithmName(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public void setAlgorithmType(String algorithmType) {
        this.algorithmType = algorithmType;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIsSealAvailable(String isSealAvailable) {
        this.isSealAvailable = isSealAvailable;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static, so an instance can be created without an enclosing ScanConfirmBean, which lets
     * reflection-based parsers and callers build it on its own.
     */
    public static class AccountAvailableCert {
        /**
         * Boxed Integer, so an absent balance stays null; unboxing that into an int throws
         * NullPointerException.
         */
        private Integer accountBalance;
        private String accountId;
        private String caType;
        /**
         * The start and end times are kept as unparsed Strings, in whatever format they arrive; no
         * ordering between them is checked here.
         */
        private String endTime;
        private String id;
        /**
         * A flag kept as text, like the status fields of the outer class.
         */
        private String isReFee;
        private String orderId;
        private String orgId;
        /**
         * Kept separately from the outer platformCode, and nothing here forces the two to match.
         */
        private String platformCode;
        private String priceId;
        private String priceType;
        private String productDesc;
        private String productName;
        private String startTime;
        private String userId;

        /**
         * May return null; compare with care or check before doing arithmetic.
         */
        public Integer getAccountBalance() {
            return accountBalance;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getCaType() {
            return caType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getIsReFee() {
            return isReFee;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public String getPriceId() {
            return priceId;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductName() {
            return productName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountBalance(Integer accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setCaType(String caType) {
            this.caType = caType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsReFee(String isReFee) {
            this.isReFee = isReFee;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
