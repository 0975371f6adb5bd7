/* Stand-in for the not-served Aliyun one-key phone login SDK (com.mobile.auth.gatewayauth): only the members this app calls. */
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** A control of the auth page was tapped: its code and JSON details (e.g. {"isChecked":true}). */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
