/* Stand-in for the not-served DCloud uni-MP SDK (io.dcloud): only the members this app calls. */
package io.dcloud.feature.sdk.Interface;

/** The close button of a mini program's capsule was tapped. */
public interface IDCUniMPOnCapsuleCloseButtontCallBack {
    void closeButtonClicked(String appId);
}
