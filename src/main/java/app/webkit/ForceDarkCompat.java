/*
 * Sets WebView force-dark options through the platform API when the framework supports the
 * feature, otherwise through the WebView provider's settings adapter, and throws
 * UnsupportedOperationException when neither supports it.
 */
package app.webkit;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import androidx.webkit.internal.WebViewFeatureInternal;

import androidx.webkit.internal.WebSettingsAdapter;
import androidx.webkit.internal.WebViewGlueCommunicator;

public class ForceDarkCompat {

    private static WebSettingsAdapter getProvider(WebSettings webSettings) {
        // Asks the glue converter for a provider adapter on each call.
        return WebViewGlueCommunicator.getCompatConverter().convertSettings(webSettings);
    }

    @SuppressLint("NewApi")
    public static void setForceDark(WebSettings webSettings, int i) {
        WebViewFeatureInternal internal = WebViewFeatureInternal.valueOf("FORCE_DARK");
        // This runtime check is what guards the newer-API call below, which is why NewApi is
        // suppressed.
        if (internal.isSupportedByFramework()) {
            webSettings.setForceDark(i);
        } else if (internal.isSupportedByWebView()) {
            getProvider(webSettings).setForceDark(i);
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }

    @SuppressLint("NewApi")
    public static void setForceDarkStrategy(WebSettings webSettings, int i) {
        // Only the WebView provider path is tried; the strategy has no framework branch.
        WebViewFeatureInternal internal = WebViewFeatureInternal.valueOf("FORCE_DARK_STRATEGY");
        if (internal.isSupportedByWebView()) {
            getProvider(webSettings).setForceDarkStrategy(i);
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }
}
