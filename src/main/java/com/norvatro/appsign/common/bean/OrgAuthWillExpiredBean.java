/*
 * Holds one organisation authorisation entry with a day count, ids, names and an identifier code,
 * and turns that code into a localised label through Android string resources. Every other member
 * only stores or returns a field.
 */
package com.norvatro.appsign.common.bean;

import android.content.Context;

import com.norvatro.appsign.common.R;

import java.io.Serializable;

public class OrgAuthWillExpiredBean implements Serializable {
    /**
     * Plain int, so it reads 0 until setDays is called; nothing here checks its sign or range.
     */
    private int days;
    private String identifier;
    private String orgGroupId;
    private String orgId;
    private String orgManagerName;
    private String orgName;

    public int getDays() {
        return this.days;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * Compares the identifier against the literals 00, 01 and 02 in turn, with the literal as
     * receiver, so a null identifier is safe and falls through to the empty string. The context is
     * used only on a match, so an identifier such as 03 returns an empty string without touching
     * it.
     */
    public String getIdentifierName(Context context) {
        if ("00".equals(this.identifier)) {
            return context.getString(R.string.manager_auth);
        }
        if ("01".equals(this.identifier)) {
            return context.getString(R.string.main_manager_auth);
        }
        return "02".equals(this.identifier) ? context.getString(R.string.legal_seal_auth) : "";
    }

    public String getOrgGroupId() {
        return this.orgGroupId;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getOrgManagerName() {
        return this.orgManagerName;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setOrgGroupId(String orgGroupId) {
        this.orgGroupId = orgGroupId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgManagerName(String orgManagerName) {
        this.orgManagerName = orgManagerName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
