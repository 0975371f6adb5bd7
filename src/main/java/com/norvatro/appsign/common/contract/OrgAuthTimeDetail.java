/*
 * Stores three expiry date Strings, for the legal seal, the main manager and the manager, and
 * reports whether each has passed. The three is-expired getters run the same steps on their own
 * field: an empty value gives false, otherwise DateUtils.daysBetween is called with the pattern
 * yyyy-MM-dd, a negative result means expired, and any exception also gives false.
 */
package com.norvatro.appsign.common.contract;

import android.text.TextUtils;

import app.util.DateUtils;

import java.io.Serializable;

public class OrgAuthTimeDetail implements Serializable {
    private String legalSealExpireTime;
    private String mainManagerExpireTime;
    private String managerExpireTime;

    public String getLegalSealExpireTime() {
        return this.legalSealExpireTime;
    }

    // Empty or unparsable dates count as not expired.
    public boolean getLegalSealIsExpired() {
        // TextUtils.isEmpty treats both null and the empty string as empty, so an unset field
        // never reaches daysBetween.
        if (TextUtils.isEmpty(this.legalSealExpireTime)) {
            return false;
        }
        try {
            // Only a strictly negative count means expired; a result of 0 returns false.
            if (DateUtils.daysBetween(this.legalSealExpireTime, "yyyy-MM-dd") < 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public String getMainManagerExpireTime() {
        return this.mainManagerExpireTime;
    }

    public boolean getMainManagerIsExpired() {
        if (TextUtils.isEmpty(this.mainManagerExpireTime)) {
            return false;
        }
        try {
            if (DateUtils.daysBetween(this.mainManagerExpireTime, "yyyy-MM-dd") < 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public String getManagerExpireTime() {
        return this.managerExpireTime;
    }

    public boolean getManagerIsExpired() {
        if (TextUtils.isEmpty(this.managerExpireTime)) {
            return false;
        }
        try {
            if (DateUtils.daysBetween(this.managerExpireTime, "yyyy-MM-dd") < 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void setLegalSealExpireTime(String legalSealExpireTime) {
        this.legalSealExpireTime = legalSealExpireTime;
    }

    public void setMainManagerExpireTime(String mainManagerExpireTime) {
        this.mainManagerExpireTime = mainManagerExpireTime;
    }

    public void setManagerExpireTime(String managerExpireTime) {
        this.managerExpireTime = managerExpireTime;
    }
}
