/*
 * Serializable description of one seal: its name, its type, an image URL and the image as Base64
 * text. Both image forms are kept side by side, and nothing here picks between them.
 */
package com.norvatro.appsign.org.bean;

import java.io.Serializable;

public class OrgApplyAuthRecordSealBean implements Serializable {
    /**
     * A Base64 string that is serialized with the rest of the bean.
     */
    private String sealImageBase64;
    private String sealName;
    private String sealType;
    private String sealUrl;

    public String getSealImageBase64() {
        return sealImageBase64;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealType() {
        return sealType;
    }

    public String getSealUrl() {
        return sealUrl;
    }

    public void setSealImageBase64(String sealImageBase64) {
        this.sealImageBase64 = sealImageBase64;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public void setSealUrl(String sealUrl) {
        this.sealUrl = sealUrl;
    }
}
