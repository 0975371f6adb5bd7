package com.norvatro.appsign.cert.bean;

/**
 * A link that an agreement page asks the app to open: the address and the page title.
 */
public class CertAuthUrlBean {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
