/*
 * Reports whether a WebView feature, looked up by name, is supported by either the platform
 * framework or the installed WebView provider.
 */
package app.webkit;

import androidx.webkit.internal.WebViewFeatureInternal;

public class FeatureSupport {
    public static boolean isSupported(String str) {
        WebViewFeatureInternal internal = WebViewFeatureInternal.valueOf(str);
        return internal.isSupportedByFramework() || internal.isSupportedByWebView();
    }
}
