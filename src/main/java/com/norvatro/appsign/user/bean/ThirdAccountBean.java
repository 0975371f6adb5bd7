package com.norvatro.appsign.user.bean;

/**
 * A social login type and whether the user has bound it ("01") or not ("00").
 */
public class ThirdAccountBean {

    private String name;
    private String type;
    private String status;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
