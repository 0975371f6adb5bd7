/*
 * Mutable holder for one advertisement entry: a picture address plus an optional code, id, jump
 * type and web address, all strings. The only constructor sets just the picture address, so the
 * other four fields stay null until their setters are called. No accessor checks or converts a
 * value.
 */
package com.norvatro.appsign.common.bean;

public class AdvertisingBean {

    private String advertCode;
    private String id;
    private String jumpType;
    private String pictureUrl;
    private String webUrl;

    public AdvertisingBean(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getAdvertCode() {
        return advertCode;
    }

    public String getId() {
        return id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setAdvertCode(String advertCode) {
        this.advertCode = advertCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
