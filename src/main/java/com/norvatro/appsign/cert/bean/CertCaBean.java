/*
 * Carries one certificate entry as a code, logo and name plus a selected flag, with plain getters
 * and setters and no checks.
 */
package com.norvatro.appsign.cert.bean;

import java.io.Serializable;

public class CertCaBean implements Serializable{
    private String certCode;
    private String certLogo;
    private String certName;
    /**
     * Starts false and changes only through setSelected. No other field affects it.
     */
    private boolean selected;

    public String getCertCode() {
        return certCode;
    }

    public String getCertLogo() {
        return certLogo;
    }

    public String getCertName() {
        return certName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public void setCertLogo(String certLogo) {
        this.certLogo = certLogo;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
