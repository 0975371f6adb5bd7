/* Stand-in for the not-served DCloud uni-MP SDK (io.dcloud): only the members this app calls. */
package io.dcloud.feature.sdk.Interface;

/** A mini program that the host opened. */
public interface IUniMP {
    String getAppid();

    boolean isRunning();

    /** Closes the mini program; false if it was not running. */
    boolean closeUniMP();

    /** Sends an event from the host to the running mini program; false if it is not running. */
    boolean sendUniMPEvent(String event, Object data);
}
