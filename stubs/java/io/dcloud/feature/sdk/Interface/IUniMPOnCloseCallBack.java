/* Stand-in for the not-served DCloud uni-MP SDK (io.dcloud): only the members this app calls. */
package io.dcloud.feature.sdk.Interface;

/** A mini program was closed. */
public interface IUniMPOnCloseCallBack {
    void onClose(String appId);
}
