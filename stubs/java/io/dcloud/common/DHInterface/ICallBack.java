/* Stand-in for the not-served DCloud uni-MP SDK (io.dcloud): only the members this app calls. */
package io.dcloud.common.DHInterface;

/** A result handed back by the runtime: a code (1 = done) and a value. */
public interface ICallBack {
    Object onCallBack(int code, Object result);
}
