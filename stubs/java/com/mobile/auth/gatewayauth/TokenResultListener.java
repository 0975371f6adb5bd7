/* Stand-in for the not-served Aliyun one-key phone login SDK (com.mobile.auth.gatewayauth): only the members this app calls. */
package com.mobile.auth.gatewayauth;

/** Receives the SDK's answers as TokenRet JSON text. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
