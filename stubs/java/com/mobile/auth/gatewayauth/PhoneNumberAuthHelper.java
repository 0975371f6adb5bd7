/* Stand-in for the not-served Aliyun one-key phone login SDK (com.mobile.auth.gatewayauth): only the members this app calls. */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

/**
 * One-key login through the mobile operator. There is no operator here: the environment check
 * answers "unavailable" unless a test calls {@link #setEnvAvailable}(true), and login hands over
 * the token a test gives with {@link #setLoginToken}; without one the user is taken to have left
 * the auth page. Answers reach the current TokenResultListener later on the main looper. The
 * user's taps on the page are fired by tests with {@link #fireUIClick}, and the layouts the app
 * added are built with {@link #inflateRegisteredViews}.
 */
public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600007";
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final String CODE_ERROR_USER_CANCEL = "700000";

    private static PhoneNumberAuthHelper instance;
    private static volatile boolean envAvailable;
    private static volatile String loginToken;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private volatile TokenResultListener listener;
    private volatile AuthUIControlClickListener uiClickListener;
    private volatile AuthUIConfig authUIConfig;
    private volatile String authSDKInfo;
    private volatile boolean authPageShowing;
    private volatile boolean loginLoading;
    private volatile boolean closePageOnBack;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context == null ? null : context.getApplicationContext());
        }
        instance.listener = listener;
        return instance;
    }

    /** Whether the device can log in through the operator (default: no). */
    public static void setEnvAvailable(boolean available) {
        envAvailable = available;
    }

    /** The token the next logins hand over (null: the user leaves the page). */
    public static void setLoginToken(String token) {
        loginToken = token;
    }

    /** Drops the instance and the test settings. */
    public static synchronized void reset() {
        instance = null;
        envAvailable = false;
        loginToken = null;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public String getAuthSDKInfo() {
        return authSDKInfo;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Checks whether one-key login can be used; type 2 asks for login (1 for number checks). */
    public void checkEnvAvailable(int type) {
        if (envAvailable) {
            deliver(true, new TokenRet(CODE_ENV_AVAILABLE, "终端支持认证", null));
        } else {
            deliver(false, new TokenRet(CODE_ERROR_ENV_CHECK_FAIL, "终端环境检查失败", null));
        }
    }

    /** Shows the auth page and, once the user logs in, hands over the token. */
    public void getLoginToken(Context context, int timeout) {
        if (!envAvailable) {
            deliver(false, new TokenRet(CODE_ERROR_ENV_CHECK_FAIL, "终端环境检查失败", null));
            return;
        }
        authPageShowing = true;
        loginLoading = false;
        deliver(true, new TokenRet(CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null));
        String token = loginToken;
        if (token != null) {
            loginLoading = true;
            deliver(true, new TokenRet(CODE_SUCCESS, "获取token成功", token));
        } else {
            deliver(false, new TokenRet(CODE_ERROR_USER_CANCEL, "用户取消登录", null));
        }
    }

    public void hideLoginLoading() {
        loginLoading = false;
    }

    public void quitLoginPage() {
        authPageShowing = false;
        loginLoading = false;
    }

    public void closeAuthPageReturnBack(boolean close) {
        closePageOnBack = close;
    }

    public void removeAuthRegisterViewConfig() {
        // Only views added in code are removed; this app adds its views as layouts.
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        synchronized (xmlConfigs) {
            xmlConfigs.add(config);
        }
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public boolean isAuthPageShowing() {
        return authPageShowing;
    }

    public boolean isLoginLoading() {
        return loginLoading;
    }

    public boolean isClosePageOnBack() {
        return closePageOnBack;
    }

    /** A tap on a control of the auth page, as the user makes it (code as in the SDK, e.g. "700002"). */
    public void fireUIClick(String code, String jsonString) {
        AuthUIControlClickListener clickListener = uiClickListener;
        if (clickListener != null) {
            clickListener.onClick(code, context, jsonString);
        }
    }

    /** Inflates the layouts the app added and lets their delegates fill them in, as the page does. */
    public List<View> inflateRegisteredViews(Context context) {
        List<AuthRegisterXmlConfig> configs;
        synchronized (xmlConfigs) {
            configs = new ArrayList<>(xmlConfigs);
        }
        List<View> views = new ArrayList<>();
        for (AuthRegisterXmlConfig config : configs) {
            View view = LayoutInflater.from(context).inflate(config.getLayoutId(), null);
            if (config.getDelegate() != null) {
                config.getDelegate().setRootView(view);
                config.getDelegate().onViewCreated(view);
            }
            views.add(view);
        }
        return views;
    }

    private void deliver(boolean success, TokenRet ret) {
        final String json = ret.toJsonString();
        // The listener set when the request was made gets the answer.
        final TokenResultListener current = listener;
        mainHandler.post(() -> {
            if (current == null) {
                return;
            }
            if (success) {
                current.onTokenSuccess(json);
            } else {
                current.onTokenFailed(json);
            }
        });
    }
}
