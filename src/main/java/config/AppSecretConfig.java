package config;

/**
 * Fixed values the app is built with: the RSA public key (X.509, Base64) that signed security
 * checks and passwords are encrypted with, the app secret of the electronic-ID service, and the
 * addresses of the help videos on the home screen.
 */
public final class AppSecretConfig {

    /** RSA public key, Base64 of its X.509 encoding. */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVB8/NrNrMD5A14dWNtHndoy+mN4ZhZ3NhmTI5CbRV5F+eDgd/A5hhLp3whKkfMCgPUgN2tiGu5UfkfciP0qySAj7rSuHEXx+Ycj3J59jra5KfWb/lJG6kpexxXxkKhQ+sZtB+geMg+v8OhH+An0nTIRIrmRqhWUuLVP1aYM2s8QIDAQAB";

    /** The key that the certificate PIN check is signed with (the same public key). */
    public static final String secretKey = PUBLIC_KEY;

    /** The app's secret at the electronic-ID service. */
    public static final String appSecret = "eid-app-secret-0001";

    public static final String SCAN_LOGIN_VIDEO = "https://docs.example/video/scan_login.mp4";
    public static final String SCAN_SIGN_VIDEO = "https://docs.example/video/scan_sign.mp4";
    public static final String SCAN_ENCODE_VIDEO = "https://docs.example/video/scan_encode.mp4";
    public static final String SCAN_DECODE_VIDEO = "https://docs.example/video/scan_decode.mp4";
    public static final String HANDLE_CERT_VIDEO = "https://docs.example/video/handle_cert.mp4";
    public static final String ORG_REGISTER_VIDEO = "https://docs.example/video/org_register.mp4";

    private AppSecretConfig() {
    }
}
