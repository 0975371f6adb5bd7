/*
 * Full-screen page that shows a certificate authorization letter in a WebView and lets the user
 * accept or back out. Route extras supply the letter url plus the org, platform, provider and cert
 * ids, and orgId "-1" selects the personal title and type. Accepting sends the encoded url to the
 * presenter and requests the payment result. The showPayResult callback then opens the CA web page
 * and closes this one. Backing out either closes CertPayActivity or posts a refusal event,
 * depending on from. A JavaScript bridge named "android" lets the page open further links in the
 * public web view.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.cert.bean.CertAuthUrlBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.cert.mvp.model.CertAuthWebModel;
import com.norvatro.appsign.cert.mvp.presenter.CertAuthWebPresenter;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.widget.LoadingWebView;

import app.cert.binding.AuthWebviewBinding;
import app.cert.api2.PayResultView;

import event.EventBusHelper;
import event.EventMessage;

import json.JsonUtil;

import com.blankj.utilcode.util.ActivityUtils;

import router.Router;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Route(path = "/cert//CertAuthWebActivity")
public class CertAuthWebActivity extends ZTBBaseActivity<CertAuthWebPresenter> implements PayResultView {
    @Autowired
    String certCode;
    /**
     * 证书授权地址
     */
    @Autowired
    String url;
    /**
     * 目标电子证书服务商
     */
    @Autowired
    String certCa;
    @Autowired
    String platform;
    /**
     * 企业ID（-1 表示个人）
     */
    @Autowired
    String orgId;
    /**
     * Selects the back behavior: 1 closes CertPayActivity, and any other value posts a refusal
     * event. It is also forwarded to the CA page.
     */
    @Autowired
    int from;

    AuthWebviewBinding binding;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = AuthWebviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is percent-encoded before submitting. "utf-8" is a charset every Java
                // platform must support, so the catch is not reached in practice.
                String str = url;
                try {
                    str = URLEncoder.encode(str, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                // Example: orgId "-1" gives type "00" (personal); any other orgId, including null,
                // gives "01".
                String type = "-1".equals(orgId) ? "00" : "01";
                // Both requests start together without waiting for each other; navigation happens
                // later, in showPayResult.
                mPresenter.submitCertAuth(type, orgId, platform, str);
                mPresenter.queryPayResult(certCode);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the cancel button gets the same follow-up as the
                // system back key.
                onBackPressed();
            }
        });

        binding.webView.setOnAfreshReqListener(new LoadingWebView.OnReloadListener() {
            @Override
            public void onReload() {
                // showSuccess first clears the error view set by onReceivedError, so the reloading
                // page is visible.
                binding.webView.showSuccess();
                binding.webView.getWebView().reload();
            }
        });
    }

    @Override
    public void initContract() {
        mPresenter = new CertAuthWebPresenter(new CertAuthWebModel(), this);
    }

    @Override
    public void initView() {
        // The title follows the same orgId "-1" rule as the submit type.
        binding.titleBar.setTitleText(getString("-1".equals(orgId) ? com.norvatro.appsign.cert.R.string.cert_user_auth_letter
                : com.norvatro.appsign.cert.R.string.cert_org_auth_letter));
        initWebView();
        binding.webView.showSuccess();
        binding.titleBar.adjustStatusBarHeight();
    }

    @Override
    public void initData() {

    }

    private void initWebView() {
        binding.webView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                CertAuthWebActivity.onWebProgressChanged(CertAuthWebActivity.this, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        binding.webView.getWebView().setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for subresources are ignored, and so are errors arriving after the
                // activity is destroyed, when its views must not be touched.
                if (CertAuthWebActivity.this.isDestroyed() || !request.isForMainFrame()) {
                    return;
                }
                binding.webView.showError(getString(R.string.load_error));
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Any TLS certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Delegates to the String overload. That overload returns null, so the WebView
                // fetches every request itself.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }
        });
        WebSettings webSettings = binding.webView.getWebView().getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Removes any Java object registered under that name on the WebView.
        binding.webView.getWebView().removeJavascriptInterface("searchBoxJavaBridge_");
        // The letter is always fetched from the network, and the next two settings stop passwords
        // and form data from being stored.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // Registered before loadUrl so the page's scripts can call window.android.ztb_open_url
        // from the first load.
        binding.webView.getWebView().addJavascriptInterface(new JsBridge(mContext), "android");
        binding.webView.getWebView().loadUrl(url);
    }


    @Override
    public void onBackPressed() {
        // super runs first and finishes this activity; the branch below then notifies the rest of
        // the flow.
        super.onBackPressed();
        if (from == 1) {
            ActivityUtils.finishActivity(CertPayActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // Posting agree=false under "cert_auth_result" reports that the letter was not
            // accepted.
            bundle.putBoolean("agree", false);
            EventBusHelper.getInstance().post(new EventMessage("cert_auth_result", bundle));
        }
    }

    @Override
    public void showPayResult(PayResultBean data) {
        // protocolUrl arrives encoded and is decoded before being passed as the CA page's url.
        String protocolUrl = Uri.decode(data.protocolUrl);
        Router.getInstance().build("/cert//CertCAWebActivity")
                .withInt("from", from)
                .withString("url", protocolUrl)
                .withString("version", data.protocolVersion)
                .withString("time", data.currentTime)
                .withString("orgId", orgId)
                .withString("platform", platform)
                .withString("certCa", certCa)
                .withString("certCode", certCode)
                .navigation();
        // finish removes this page, so going back from the CA page skips it.
        finish();
    }

    private class JsBridge {
        private Context context;

        public JsBridge(Context mContext) {
            this.context = mContext;
        }

        /**
         * 在应用内网页页面打开 JSON 中给出的地址
         *
         * @param json 包含 url 和 title 的 JSON
         */
        @JavascriptInterface
        public void ztb_open_url(final String json) {
            // JavascriptInterface methods are called on a WebView background thread, so routing is
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Bad JSON or a failed navigation is caught and only printed, leaving the
                        // current page as it is.
                        CertAuthUrlBean urlBean = new JsonUtil().fromJson(json, CertAuthUrlBean.class);
                        Router.getInstance().build("/public/PublicWebViewActivity")
                                .withString("url", urlBean.getUrl())
                                .withString("title", urlBean.getTitle())
                                .navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Lets the anonymous WebChromeClient reach the private setLoadingProgress of its activity.
     */
    static void onWebProgressChanged(CertAuthWebActivity activity, int newProgress) {
        activity.setLoadingProgress(newProgress);
    }

    private void setLoadingProgress(int newProgress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(newProgress);
        // At 100 the bar is hidden, and each earlier update makes it visible again.
        if (newProgress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }
}
