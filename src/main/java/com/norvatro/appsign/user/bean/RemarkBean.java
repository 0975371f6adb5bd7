package com.norvatro.appsign.user.bean;

import java.io.Serializable;

/**
 * The JSON in the remark of a help or FAQ dictionary entry: what the entry opens. Type "01" is a
 * video, any other type a web page; url is where it lives.
 */
public class RemarkBean implements Serializable {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
