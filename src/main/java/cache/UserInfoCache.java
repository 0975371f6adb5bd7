package cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvatro.appsign.common.contract.UserInfo;

import app.storage.PrefsUtil;

/**
 * The logged-in user's profile, kept as JSON in the app's settings.
 */
public final class UserInfoCache {

    private static final String KEY = "sp_user_info";
    private static final UserInfoCache INSTANCE = new UserInfoCache();

    private UserInfoCache() {
    }

    public static UserInfoCache getInstance() {
        return INSTANCE;
    }

    public void saveUserInfo(Context context, UserInfo userInfo) {
        PrefsUtil.putString(context, KEY, userInfo == null ? "" : new Gson().toJson(userInfo));
    }

    public void save(Context context, UserInfo userInfo) {
        saveUserInfo(context, userInfo);
    }

    /**
     * The stored profile, or an empty one when nobody is stored; never null.
     */
    public UserInfo getUserInfo(Context context) {
        String json = PrefsUtil.getString(context, KEY);
        UserInfo userInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public boolean isCertified(Context context) {
        return "01".equals(getUserInfo(context).getCertificationStatus());
    }

    public void clearUser(Context context) {
        PrefsUtil.putString(context, KEY, "");
    }

    public void clearUserInfo(Context context) {
        clearUser(context);
    }

    public void clear(Context context) {
        clearUser(context);
    }

    /**
     * Forgets the user and the tokens, so that the next request is anonymous.
     */
    public void logout(Context context) {
        clearUser(context);
        PrefsUtil.putString(context, "sp_user_token", "");
        PrefsUtil.putString(context, "sp_refresh_token", "");
    }
}
