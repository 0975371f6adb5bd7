/* Stand-in for the not-served JsBridge library (com.github.lzyzsd.jsbridge): only the members this app calls. */
package com.github.lzyzsd.jsbridge;

/** Receives the page's answer to a call the app made into it. */
public interface OnBridgeCallback {
    void onCallBack(String data);
}
