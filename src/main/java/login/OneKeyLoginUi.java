/*
 * Configures the phone-number auth helper's one-key login page: a click listener for the page's
 * built-in controls, a custom XML layout with its own phone button, and a UI config for colours,
 * privacy links, drawables, offsets and orientation. The agreement checkbox state is stored in
 * PrefsUtil by the listener and read back when the config sets the initial privacy state, so it
 * persists across openings. setupAuthPage must run on a constructed instance before the helper
 * shows the page.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.norvatro.appsign.user.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.PrefsUtil;

public class OneKeyLoginUi extends BaseLoginUi {
    /**
     * Used only as the log tag in the click listener.
     */
    private final String styleName = "全屏竖屏样式";

    public OneKeyLoginUi(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    /**
     * Registers the listener first, then the custom layout, then resolves the orientation and
     * passes the same value to both applyScreenOrientation and setScreenOrientation.
     */
    public void setupAuthPage() {
        this.authHelper.setUIClickListener(new AuthUIControlClickListener() {

            @Override
            public void onClick(String code, Context context, String jsonString) {
                // A JSON parse failure falls back to an empty object, so the opt calls below
                // return false or an empty string instead of throwing.
                JSONObject jsonObj = null;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    jsonObj = new JSONObject();
                }

                switch (code) {
                    // Logs the name and url that the JSON carries for the clicked agreement link.
                    case "700004":
                        Log.e(styleName, "点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url"));
                        break;
                    case "700003":
                        // Saves the checkbox state under the same key that setPrivacyState reads
                        // below, so a later page opens with the last choice.
                        PrefsUtil.putBoolean(appContext, "sp_login_agreement_one_key", jsonObj.optBoolean("isChecked"));
                        break;
                    case "700002":
                        // Shows the read-agreement toast only when the JSON reports the box
                        // unchecked; a missing isChecked also counts as false.
                        if (!jsonObj.optBoolean("isChecked")) {
                            Toast.makeText(appContext, R.string.user_read_service_agreement, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "700000":
                        Log.e(styleName, "点击了授权页默认返回按钮");
                        // Quits the auth page and finishes the host activity, so this code leaves
                        // both screens.
                        authHelper.quitLoginPage();
                        activity.finish();
                        break;
                    case "700001":
                        // Only logs; no other login page is opened here.
                        Log.e(styleName, "点击了授权页默认切换其他登录方式");
                        break;
                    default:
                        break;
                }
            }
        });

        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.user_onekey_login_other, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The phone button in the custom layout only quits the login page and
                        // leaves the host activity open, unlike code 700000.
                        view.findViewById(R.id.btn_phone)
                                .setOnClickListener(view1 -> {
                                    authHelper.quitLoginPage();
                                });
                    }
                })
                .build());
        authHelper.removeAuthRegisterViewConfig();

        // On API 26 the page uses BEHIND, which applyScreenOrientation resolves to the activity's
        // requested orientation; on other versions it is fixed to sensor portrait, which keeps
        // widthDp and heightDp as screen width and height.
        int orientation = (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        applyScreenOrientation(orientation);
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()

                .setAppPrivacyOne("《用户协议》", "https://docs.example/agreement/user-agreement.html")
                .setAppPrivacyTwo("《隐私政策》", "https://docs.example/agreement/privacy-policy.html")
                .setAppPrivacyColor(Color.GRAY, ContextCompat.getColor(appContext, com.norvatro.appsign.common.R.color.blue_common))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(appContext, com.norvatro.appsign.common.R.mipmap.icon_check_unselect_agreement))
                .setCheckedImgDrawable(ContextCompat.getDrawable(appContext, com.norvatro.appsign.common.R.mipmap.icon_check_select_agreement))

                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setWebNavColor(Color.WHITE)
                .setBottomNavColor(Color.WHITE)
                .setLightColor(true)
                .setWebNavTextColor(Color.BLACK)
                .setNavHidden(true)

                .setWebNavReturnImgDrawable(ContextCompat.getDrawable(appContext, com.norvatro.appsign.common.R.mipmap.icon_black_back))
                .setWebNavTextSizeDp(20)

                .setNavReturnImgDrawable(ContextCompat.getDrawable(appContext, com.norvatro.appsign.common.R.mipmap.icon_black_back))

                .setAuthPageActIn("activity_open_enter", "activity_open_exit")
                .setAuthPageActOut("activity_open_enter", "activity_open_exit")
                .setProtocolShakePath("protocol_shake")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnText(activity.getString(R.string.user_one_key_login))
                .setPrivacyState(PrefsUtil.getBoolean(appContext, "sp_login_agreement_one_key", false))
                .setLogBtnTextSizeDp(16)
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(appContext, com.norvatro.appsign.common.R.drawable.btn_blue))
                .setLogBtnHeight(55)
                .setLogBtnMarginLeftAndRight(30)
                .setNumFieldOffsetY(180)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(320)
                .setPrivacyOffsetY_B(20)
                .setPageBackgroundPath("page_background_color")
                .setSloganTextSizeDp(13)

                .setScreenOrientation(orientation)
                .create()
        );
        authHelper.closeAuthPageReturnBack(true);
    }
}
