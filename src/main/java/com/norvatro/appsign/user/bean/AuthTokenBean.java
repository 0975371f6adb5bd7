package com.norvatro.appsign.user.bean;

/**
 * The tokens of a login (access and refresh token), or the client secret of the one-key login.
 */
public class AuthTokenBean {

    private String access_token;
    private String refresh_token;
    private String secretValue;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getSecretValue() {
        return secretValue;
    }
}
