package com.norvatro.appsign.common.bean;

import java.io.Serializable;

/**
 * What a mini program asks to share: type "00" web page, "01" image, "02"/"04" file, "03" text;
 * scene "01" is the WeChat chat, anything else the moments.
 */
public class ShareDataBean implements Serializable {

    private String type;
    private String scene;
    private String url;
    private String title;
    private String content;
    private String fileExtension;
    private String imgUrl;

    public String getType() {
        return type;
    }

    public String getScene() {
        return scene;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
