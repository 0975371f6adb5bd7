/*
 * Opens a URL in a WebView with a title bar and a progress bar. onCreate injects the url, title
 * and popup extras first, sets up the title bar from them, and then configures the WebView and
 * starts loading. While a page loads, the chrome client feeds progress to the bar and replaces the
 * title with the page's own. The view client handles tel: links, certificate errors and the finish
 * and error hooks.
 */
package com.norvatro.appsign.common.mvp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.CommonActivityPublicWebviewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.utils.StatusBarUtil;
import com.norvatro.appsign.widget.R;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/public/PublicWebViewActivity")
public class PublicWebViewActivity extends Activity {
    protected CommonActivityPublicWebviewBinding binding;
    @Autowired
    String url;
    @Autowired
    String title;
    @Autowired
    boolean popup;

    /**
     * Passes a progress value from the anonymous chrome client on to the activity's private
     * updateProgress.
     */
    static void dispatchProgress(PublicWebViewActivity activity, int i) {
        activity.updateProgress(i);
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                PublicWebViewActivity.dispatchProgress(PublicWebViewActivity.this, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page with an empty title leaves the title set by initToolbar in place.
                if (!TextUtils.isEmpty(title)) {
                    binding.titleBar.setTitleText(title);
                }
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Forwards to the string variant, which returns null for every URL, so the WebView
                // fetches every resource itself.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Load callbacks can arrive after the activity is destroyed, and the hook is
                // skipped in that case.
                if (isDestroyed()) {
                    return;
                }
                onLoadFinished();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (isDestroyed()) {
                    return;
                }
                onLoadError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load rather than letting it proceed.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links are handed to the system with ACTION_VIEW, and returning true keeps
                // the WebView from loading them. Any other URL returns false and loads inside the
                // WebView.
                if (url.startsWith(WebView.SCHEME_TEL)) {
                    Intent intent;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Removes any JavaScript interface registered under that name, since JavaScript is enabled
        // on the line above.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Every request goes to the network, and neither passwords nor form input are stored.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // Wide viewport with overview mode fits wide pages to the screen width. Text zoom is then
        // fixed at 100 percent and zoom support is switched off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //加载页面
        binding.webView.loadUrl(url);
    }

    /**
     * onLoadFinished and onLoadError are empty hooks, so a subclass can override them to react
     * when a page finishes or fails.
     */
    public void onLoadFinished() {
        // do nothing
    }

    public void onLoadError() {
        // do nothing
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void updateProgress(int progress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(progress);
        // The bar is shown on every update and hidden once progress passes 99, so 100 hides it
        // while 99 keeps it visible.
        if (progress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    protected void initToolbar() {
        // info 设置标题
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setTitleText(title);
        }
        // In popup mode the left icon becomes a close icon, and tvSubmit appears and finishes the
        // activity when tapped.
        if (popup) {
            binding.titleBar.getLeftView().setImageResource(R.mipmap.widget_close_black);
            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.tvSubmit.setOnClickListener(this::onCloseClick);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initToolbar and setupWebView, which read title, popup and url.
        ARouter.getInstance().inject(this);
        binding = CommonActivityPublicWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setStatusBarColor(this, com.norvatro.appsign.common.R.color.white);
        StatusBarUtil.setStatusBarDarkMode(this, true, false);
        initToolbar();
        // Runs last because it ends by loading url into the WebView it has just configured.
        setupWebView();
    }
}
