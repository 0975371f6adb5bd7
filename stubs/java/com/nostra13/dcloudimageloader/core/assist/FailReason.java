/* Stand-in for the image loader bundled with the not-served DCloud uni-MP SDK (com.nostra13.dcloudimageloader): only the members this app calls. */
package com.nostra13.dcloudimageloader.core.assist;

/** Why an image could not be loaded. */
public class FailReason {
    private final Throwable cause;

    public FailReason(Throwable cause) {
        this.cause = cause;
    }

    /** The error behind the failure, or null. */
    public Throwable getCause() {
        return cause;
    }
}
