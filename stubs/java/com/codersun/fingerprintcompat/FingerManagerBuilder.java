/* Stand-in for the not-served FingerprintCompat library (com.codersun.fingerprintcompat): only the members this app calls. */
package com.codersun.fingerprintcompat;

import android.app.Application;

/** Collects the texts and callbacks of a fingerprint check. */
public class FingerManagerBuilder {
    Application application;
    String title;
    String des;
    String negativeText;
    SimpleFingerCheckCallback checkCallback;
    AonFingerChangeCallback changeCallback;

    public FingerManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public FingerManagerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public FingerManagerBuilder setDes(String des) {
        this.des = des;
        return this;
    }

    public FingerManagerBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public FingerManagerBuilder setFingerCheckCallback(SimpleFingerCheckCallback callback) {
        this.checkCallback = callback;
        return this;
    }

    public FingerManagerBuilder setFingerChangeCallback(AonFingerChangeCallback callback) {
        this.changeCallback = callback;
        return this;
    }

    public FingerManager create() {
        return new FingerManager(this);
    }
}
