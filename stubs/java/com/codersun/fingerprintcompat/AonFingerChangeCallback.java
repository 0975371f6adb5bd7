/* Stand-in for the not-served FingerprintCompat library (com.codersun.fingerprintcompat): only the members this app calls. */
package com.codersun.fingerprintcompat;

/** Told, instead of a check, that the enrolled fingerprints changed since the app last accepted them. */
public abstract class AonFingerChangeCallback {
    protected abstract void onFingerDataChange();

    void fingerDataChanged() {
        onFingerDataChange();
    }
}
