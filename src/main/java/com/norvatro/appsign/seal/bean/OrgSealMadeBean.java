/*
 * Carries one text field, isMadeSeal, which the getMadeSeal and getUserMadeSeal requests emit.
 */
package com.norvatro.appsign.seal.bean;

public class OrgSealMadeBean {
    private String isMadeSeal;

    public String getIsMadeSeal() {
        return isMadeSeal;
    }

    public void setIsMadeSeal(String isMadeSeal) {
        this.isMadeSeal = isMadeSeal;
    }
}
