package api;

import java.io.Serializable;

/**
 * A one-time code that a mini program exchanges with the server for the user's data.
 */
public class AuthCodeBean implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
