/* Stand-in for the not-served Alipay face verification SDK (com.alipay.face.api): only the members this app calls. */
package com.alipay.face.api;

/** Receives the outcome of a verification; the return value says whether the caller handled it. */
public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
