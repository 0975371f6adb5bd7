/*
 * Serializable holder for a result that carries a message, a status, a QR id, QR info, a user name
 * and one nested OrgInfo record of organisation details. Every field except orgInfo is a String,
 * and each has one getter and one setter that store and return it unchanged; nothing is validated,
 * converted or derived. OrgInfo is Serializable as well, so serializing the outer object carries
 * the inner record with it.
 */
package com.norvatro.appsign.common.bean;

import java.io.Serializable;

public class OrgEIdBean implements Serializable {
    private String msg;
    /**
     * Null until setOrgInfo is called, so code that reads nested fields through getOrgInfo must
     * handle a missing record.
     */
    private OrgInfo orgInfo;
    private String qrid;
    private String qrinfo;
    private String status;
    private String userName;

    /**
     * Static nested type, so it holds no reference to an enclosing OrgEIdBean and can be built and
     * serialized on its own. All twenty-one fields are Strings kept exactly as set, with no
     * parsing of any value.
     */
    public static class OrgInfo implements Serializable {
        private String accountId;
        private String accountName;
        private String apprdate;
        private String companyName;
        private String compform;
        private String dom;
        /**
         * enttypeCn and enttype_cn are two separate fields with their own accessors; setting one
         * leaves the other unchanged, so code that reads one must know which one was filled.
         */
        private String enttypeCn;
        private String enttype_cn;
        private String esdate;
        private String fileUrl;
        private String image;
        /**
         * name is independent of companyName and accountName; each is reached only through its own
         * accessor pair.
         */
        private String name;
        private String opfrom;
        private String opscope;
        private String opto;
        private String regcap;
        /**
         * regorgCn and regorg_cn are likewise two independent fields; neither setter writes the
         * other.
         */
        private String regorgCn;
        private String regorg_cn;
        /**
         * type and typeValue are stored separately, and nothing here keeps them consistent with
         * each other.
         */
        private String type;
        private String typeValue;
        private String unisid;

        public String getAccountId() {
            return this.accountId;
        }

        public String getAccountName() {
            return this.accountName;
        }

        public String getApprdate() {
            return this.apprdate;
        }

        public String getCompanyName() {
            return this.companyName;
        }

        public String getCompform() {
            return this.compform;
        }

        public String getDom() {
            return this.dom;
        }

        public String getEnttypeCn() {
            return this.enttypeCn;
        }

        /**
         * Returns only the underscore-named field and does not fall back to enttypeCn when this
         * one is null.
         */
        public String getEnttype_cn() {
            return this.enttype_cn;
        }

        public String getEsdate() {
            return this.esdate;
        }

        public String getFileUrl() {
            return this.fileUrl;
        }

        public String getImage() {
            return this.image;
        }

        public String getName() {
            return this.name;
        }

        public String getOpfrom() {
            return this.opfrom;
        }

        public String getOpscope() {
            return this.opscope;
        }

        public String getOpto() {
            return this.opto;
        }

        public String getRegcap() {
            return this.regcap;
        }

        public String getRegorgCn() {
            return this.regorgCn;
        }

        /**
         * Returns only regorg_cn, with no fallback to regorgCn when it is null.
         */
        public String getRegorg_cn() {
            return this.regorg_cn;
        }

        public String getType() {
            return this.type;
        }

        public String getTypeValue() {
            return this.typeValue;
        }

        public String getUnisid() {
            return this.unisid;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setApprdate(String apprdate) {
            this.apprdate = apprdate;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompform(String compform) {
            this.compform = compform;
        }

        public void setDom(String dom) {
            this.dom = dom;
        }

        public void setEnttypeCn(String enttypeCn) {
            this.enttypeCn = enttypeCn;
        }

        public void setEnttype_cn(String enttype_cn) {
            this.enttype_cn = enttype_cn;
        }

        public void setEsdate(String esdate) {
            this.esdate = esdate;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpfrom(String opfrom) {
            this.opfrom = opfrom;
        }

        public void setOpscope(String opscope) {
            this.opscope = opscope;
        }

        public void setOpto(String opto) {
            this.opto = opto;
        }

        public void setRegcap(String regcap) {
            this.regcap = regcap;
        }

        public void setRegorgCn(String regorgCn) {
            this.regorgCn = regorgCn;
        }

        public void setRegorg_cn(String regorg_cn) {
            this.regorg_cn = regorg_cn;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeValue(String typeValue) {
            this.typeValue = typeValue;
        }

        public void setUnisid(String unisid) {
            this.unisid = unisid;
        }
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public OrgInfo getOrgInfo() {
        return this.orgInfo;
    }

    public String getQrid() {
        return this.qrid;
    }

    public String getQrinfo() {
        return this.qrinfo;
    }

    /**
     * status is kept as a free String; this class neither restricts nor normalises its value.
     */
    public String getStatus() {
        return this.status;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrgInfo(OrgInfo orgInfo) {
        this.orgInfo = orgInfo;
    }

    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    public void setQrinfo(String qrinfo) {
        this.qrinfo = qrinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
