/*
 * Serializable holder for a list of service records. Each record describes one entry with names,
 * codes, status flags, audit user and time strings, a path, a service link and an optional icon
 * file description. Every field is a nullable String except the icon object and its boxed Boolean
 * success flag, and no accessor converts, checks or defaults a value. Each nested class is static
 * and implements Serializable, which Java serialization of the whole tree requires.
 */
package com.norvatro.appsign.common.bean;

import java.io.Serializable;
import java.util.List;

public class ApplicationCenterBean implements Serializable {

    /**
     * Null until set, so callers need to check before iterating.
     */
    private List<Records> records;

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<Records> getRecords() {
        return records;
    }

    /**
     * Keeps the given list reference; it does not copy the list.
     */
    public void setRecords(List<Records> records) {
        this.records = records;
    }

    /**
     * One service entry. Values that look like flags, levels or times are still kept as text here.
     */
    public static class Records implements Serializable {

        /**
         * createTime and updateTime are plain strings; no date parsing happens in this class.
         */
        private String createTime;
        private String createUser;
        /**
         * A nested object that is null when the record carries no icon.
         */
        private OutServiceIcon outServiceIcon;
        private String appId;
        private String newCorner;
        private String serviceName;
        private String id;
        /**
         * useStatus, onLine and recommend are strings, so compare them with equals, not ==.
         */
        private String useStatus;
        private String serviceCode;
        private String landingPageType;
        /**
         * authLevel is text as well; it is compared as a string, not as a number.
         */
        private String authLevel;
        private String onLine;
        private String path;
        private String recommend;
        private String updateUserName;
        private String updateTime;
        private String updateUser;
        private String classifyType;
        /**
         * version is a string, so comparing it as text puts "10" before "9".
         */
        private String version;
        private String serviceDescription;
        private String serviceUrl;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        /**
         * Returns the nested object by reference, so edits through it change this record.
         */
        public OutServiceIcon getOutServiceIcon() {
            return outServiceIcon;
        }

        public String getAppId() {
            return appId;
        }

        public String getNewCorner() {
            return newCorner;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getId() {
            return id;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getLandingPageType() {
            return landingPageType;
        }

        public String getAuthLevel() {
            return authLevel;
        }

        public String getOnLine() {
            return onLine;
        }

        public String getPath() {
            return path;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getClassifyType() {
            return classifyType;
        }

        public String getVersion() {
            return version;
        }

        public String getServiceDescription() {
            return serviceDescription;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setOutServiceIcon(OutServiceIcon outServiceIcon) {
            this.outServiceIcon = outServiceIcon;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setNewCorner(String newCorner) {
            this.newCorner = newCorner;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUseStatus(String useStatus) {
            this.useStatus = useStatus;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public void setLandingPageType(String landingPageType) {
            this.landingPageType = landingPageType;
        }

        public void setAuthLevel(String authLevel) {
            this.authLevel = authLevel;
        }

        public void setOnLine(String onLine) {
            this.onLine = onLine;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setClassifyType(String classifyType) {
            this.classifyType = classifyType;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setServiceDescription(String serviceDescription) {
            this.serviceDescription = serviceDescription;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        /**
         * Describes one stored file, with processed and original variants of both the path and the
         * url, plus a host string and a result flag.
         */
        public static class OutServiceIcon implements Serializable {

            private String fileId;
            private String filePath;
            private String filePathOrig;
            private String fileUrl;
            private String fileUrlOrig;
            private String originalFileName;
            private String ossHost;
            /**
             * A boxed Boolean, so besides true and false it can be null.
             */
            private Boolean success;

            public String getFileId() {
                return fileId;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getFilePathOrig() {
                return filePathOrig;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getFileUrlOrig() {
                return fileUrlOrig;
            }

            public String getOriginalFileName() {
                return originalFileName;
            }

            public String getOssHost() {
                return ossHost;
            }

            /**
             * Returns the boxed value. A check such as if (getSuccess()) throws
             * NullPointerException when it is null.
             */
            public Boolean getSuccess() {
                return success;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public void setFilePathOrig(String filePathOrig) {
                this.filePathOrig = filePathOrig;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public void setFileUrlOrig(String fileUrlOrig) {
                this.fileUrlOrig = fileUrlOrig;
            }

            public void setOriginalFileName(String originalFileName) {
                this.originalFileName = originalFileName;
            }

            public void setOssHost(String ossHost) {
                this.ossHost = ossHost;
            }

            /**
             * Accepts null as well as true or false.
             */
            public void setSuccess(Boolean success) {
                this.success = success;
            }
        }
    }
}
