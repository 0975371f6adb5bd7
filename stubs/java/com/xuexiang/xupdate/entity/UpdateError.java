/* Stand-in for the not-served XUpdate library (com.xuexiang.xupdate): only the members this app calls. */
package com.xuexiang.xupdate.entity;

/** Why an update check or download failed: a numeric code and a message. */
public class UpdateError extends Throwable {
    private final int code;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage() + "}";
    }
}
