/*
 * Holds three String values from a sign-in result: an access token, a refresh token and a binding
 * status. The field and accessor names keep their underscores, as in getAccess_token, and values
 * pass through unchanged.
 */
package com.norvatro.appsign.user.bean;

/**
 * 微信登录bean
 */
public class WxOauthResultBean {
    private String access_token;
    private String bindingStatus;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getBindingStatus() {
        return bindingStatus;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setBindingStatus(String bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
