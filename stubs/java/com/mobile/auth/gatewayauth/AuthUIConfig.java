/* Stand-in for the not-served Aliyun one-key phone login SDK (com.mobile.auth.gatewayauth): only the members this app calls. */
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The look of the auth page. Each setting is kept under its setter's name without "set" (for
 * example "LogBtnText"); a setting with two arguments is kept as an array of both.
 */
public class AuthUIConfig {
    /**
     * This stub keeps every setting only in this name-keyed map, read back with get(name); the
     * SDK's AuthUIConfig instead holds each setting in its own field with its own getter.
     */
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** The value given to set<name>, or null if it was not set. */
    public Object get(String name) {
        return values.get(name);
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setAppPrivacyOne(String name, String url) {
            values.put("AppPrivacyOne", new Object[]{name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            values.put("AppPrivacyTwo", new Object[]{name, url});
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            values.put("AppPrivacyColor", new int[]{baseColor, protocolColor});
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            values.put("AuthPageActIn", new String[]{enterAnim, exitAnim});
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            values.put("AuthPageActOut", new String[]{enterAnim, exitAnim});
            return this;
        }

        public Builder setBottomNavColor(int color) {
            values.put("BottomNavColor", color);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable drawable) {
            values.put("CheckedImgDrawable", drawable);
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable drawable) {
            values.put("UncheckedImgDrawable", drawable);
            return this;
        }

        public Builder setLightColor(boolean light) {
            values.put("LightColor", light);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            values.put("LogBtnBackgroundDrawable", drawable);
            return this;
        }

        public Builder setLogBtnHeight(int heightDp) {
            values.put("LogBtnHeight", heightDp);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int marginDp) {
            values.put("LogBtnMarginLeftAndRight", marginDp);
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetDp) {
            values.put("LogBtnOffsetY", offsetDp);
            return this;
        }

        public Builder setLogBtnText(String text) {
            values.put("LogBtnText", text);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int sizeDp) {
            values.put("LogBtnTextSizeDp", sizeDp);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            values.put("LogBtnToastHidden", hidden);
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            values.put("NavHidden", hidden);
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable drawable) {
            values.put("NavReturnImgDrawable", drawable);
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetDp) {
            values.put("NumFieldOffsetY", offsetDp);
            return this;
        }

        public Builder setPageBackgroundPath(String path) {
            values.put("PageBackgroundPath", path);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offsetDp) {
            values.put("PrivacyOffsetY_B", offsetDp);
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            values.put("PrivacyState", checked);
            return this;
        }

        public Builder setProtocolShakePath(String path) {
            values.put("ProtocolShakePath", path);
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            values.put("ScreenOrientation", orientation);
            return this;
        }

        public Builder setSloganOffsetY(int offsetDp) {
            values.put("SloganOffsetY", offsetDp);
            return this;
        }

        public Builder setSloganTextSizeDp(int sizeDp) {
            values.put("SloganTextSizeDp", sizeDp);
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            values.put("SwitchAccHidden", hidden);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            values.put("VendorPrivacyPrefix", prefix);
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            values.put("VendorPrivacySuffix", suffix);
            return this;
        }

        public Builder setWebNavColor(int color) {
            values.put("WebNavColor", color);
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable drawable) {
            values.put("WebNavReturnImgDrawable", drawable);
            return this;
        }

        public Builder setWebNavTextColor(int color) {
            values.put("WebNavTextColor", color);
            return this;
        }

        public Builder setWebNavTextSizeDp(int sizeDp) {
            values.put("WebNavTextSizeDp", sizeDp);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
