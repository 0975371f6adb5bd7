/* Stand-in for the not-served JCore SDK (cn.jiguang.api): only the members this app calls. */
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Whether the push SDK may collect device data (the user's consent). Collection is allowed until
 * the app turns it off.
 */
public class JCollectionAuth {
    private static volatile boolean auth = true;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
