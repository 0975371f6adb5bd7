/* Stand-in for the not-served FingerprintCompat library (com.codersun.fingerprintcompat): only the members this app calls. */
package com.codersun.fingerprintcompat;

/** The outcome of one fingerprint check; a single failed touch (onFailed) does not end it. */
public abstract class SimpleFingerCheckCallback {
    public abstract void onSucceed();

    public abstract void onCancel();

    public abstract void onError(String error);

    public void onFailed() {
    }
}
