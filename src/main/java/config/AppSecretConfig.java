package config;

/**
 * Keys and fixed paths the app is built with: the server's RSA public key (X.509, Base64) with
 * which PIN and identity checks are signed, and the tutorial videos under the video folder that
 * AppHelper.getVideoUrl prefixes.
 */
public final class AppSecretConfig {

    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCoirbf2TGCiGNqoN1RxSUeDGAhA7jreXf2K7JYkhTSFlsWH5Yx"
            + "NzYGZSn3sOXSwtJqKJP/1dx0XoC4yqUVKfZmH7QHD+JSDn6I8dLBkdIZUkKL1X8aAOt8gxzWcNdQ7ZOrNAGqFA0y9jKqroE/TtHwjnTZ1WcYjIPsZDA/g18cpQIDAQAB";

    public static final String secretKey = PUBLIC_KEY;

    public static final String appSecret = PUBLIC_KEY;

    public static final String SCAN_LOGIN_VIDEO = "/scan_login.mp4";

    public static final String SCAN_SIGN_VIDEO = "/scan_sign.mp4";

    public static final String SCAN_ENCODE_VIDEO = "/scan_encode.mp4";

    public static final String SCAN_DECODE_VIDEO = "/scan_decode.mp4";

    public static final String HANDLE_CERT_VIDEO = "/handle_cert.mp4";

    public static final String ORG_REGISTER_VIDEO = "/org_register.mp4";

    private AppSecretConfig() {
    }
}
