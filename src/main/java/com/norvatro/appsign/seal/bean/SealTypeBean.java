/*
 * Describes one seal type as returned by getSealTypes: four name and image-URL strings, a type
 * code and a selection flag. It implements Serializable, so entries can be written out with
 * standard Java serialization. Its fields are only Strings and a boolean, so the default
 * serialization covers them without custom code.
 */
package com.norvatro.appsign.seal.bean;

import java.io.Serializable;

public class SealTypeBean implements Serializable {

    private String sealFullName;
    private String sealImageNumberUrl;
    private String sealImageUrl;
    private String sealName;
    private String sealType;

    /**
     * This is the only non-String field, and it defaults to false. Because its getter is isSelect
     * and its setter is setSelect, JavaBeans introspection sees a boolean property named select
     * rather than isSelect.
     */
    private boolean isSelect;

    public String getSealFullName() {
        return sealFullName;
    }

    public String getSealImageNumberUrl() {
        return sealImageNumberUrl;
    }

    public String getSealImageUrl() {
        return sealImageUrl;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealType() {
        return sealType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSealFullName(String sealFullName) {
        this.sealFullName = sealFullName;
    }

    public void setSealImageNumberUrl(String sealImageNumberUrl) {
        this.sealImageNumberUrl = sealImageNumberUrl;
    }

    public void setSealImageUrl(String sealImageUrl) {
        this.sealImageUrl = sealImageUrl;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
