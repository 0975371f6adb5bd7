/* Stand-in for the not-served Alipay face verification SDK (com.alipay.face.api): only the members this app calls. */
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
