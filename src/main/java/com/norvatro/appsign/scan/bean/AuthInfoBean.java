/*
 * Holds the name, icon and client ID of an authorization QR code; QrCodeBean fills it from its
 * qrInfo JSON with Gson, which matches JSON keys to these field names.
 */
package com.norvatro.appsign.scan.bean;

import java.io.Serializable;

public class AuthInfoBean implements Serializable {
    /**
     * 名称
     */
    private String name;
    /**
     * 图标
     */
    private String icon;
    /**
     * 客户端ID
     */
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
