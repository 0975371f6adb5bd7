/*
 * Shows a certificate-authority agreement page loaded from the injected url, with the agree button
 * locked behind a five-second countdown. Agreeing URL-encodes the url, passes the injected fields
 * to the presenter, posts a "cert_auth_result" event with agree=true and closes the screen.
 * Backing out or cancelling either also closes CertPayActivity (when from is 1) or posts the same
 * event with agree=false. The WebView feeds a progress bar, shows an error view only for
 * main-frame failures and cancels pages with SSL errors. The countdown subscription lives in a
 * field so onDestroy can dispose it.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.norvatro.appsign.cert.mvp.model.CertCAWebModel;
import com.norvatro.appsign.cert.mvp.presenter.CertCAWebPresenter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.widget.LoadingWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import app.cert.binding.CaWebviewBinding;
import app.cert.api2.CertBaseView;
import io.reactivex.rxjava3.disposables.Disposable;
import event.EventBusHelper;
import event.EventMessage;
import function.ThrowingConsumer;
import function.ThrowingFunction;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.core.Observable;
import app.scheduler.AppSchedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

@Route(path = "/cert//CertCAWebActivity")
public class CertCAWebActivity extends ZTBBaseActivity<CertCAWebPresenter> implements CertBaseView {
    /**
     * Assigned in getContentView. Every other method here dereferences it, so it must be inflated
     * before they run.
     */
    CaWebviewBinding binding;

    @Autowired
    String orgId;

    @Autowired
    String certCa;

    @Autowired
    String certCode;

    @Autowired
    String version;

    @Autowired
    String url;

    @Autowired
    String time;
    @Autowired
    String platform;
    @Autowired
    int from;
    /**
     * Stays null until startCountdown runs, which is why onDestroy checks it before disposing.
     */
    private DisposableObserver<Long> countdownSubscription;

    @Override
    protected View getContentView() {
        binding = CaWebviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CertCAWebPresenter(new CertCAWebModel(), this);
    }

    @Override
    public void initData() {
        startCountdown();
    }

    @Override
    public void initListener() {
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tempUrl=url;
                String encodedUrl;
                try{
                    encodedUrl = URLEncoder.encode(tempUrl, "utf-8");
                }catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }

                // The first argument is "00" only when orgId is exactly "-1", and "01" for any
                // other value. Calling equals on the literal means a null orgId also yields "01".
                mPresenter.submitCaApplication(
                        "-1".equals(orgId) ? "00" : "01", orgId,
                        certCode, platform, version, encodedUrl, time
                );


                // The agree event is posted and the screen finished in the same click, right after
                // handing the request to the presenter.
                Bundle bundle = new Bundle();
                bundle.putBoolean("agree", true);
                EventBusHelper.getInstance().post(new EventMessage("cert_auth_result", bundle));
                finish();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.webView.setOnAfreshReqListener(new LoadingWebView.OnReloadListener() {
            @Override
            public void onReload() {
                // Shows the loading state again before reloading the page that failed.
                binding.webView.showLoading();
                binding.webView.getWebView().reload();
            }
        });
    }

    @Override
    public void initView() {
        // certCa is substituted into the agreement title string.
        binding.titleBar.setTitleText(getString(com.norvatro.appsign.cert.R.string.cert_auth_agreement, certCa));
        initWebView();
        // Called after initWebView has already started loadUrl.
        binding.webView.showLoading();
        binding.titleBar.adjustStatusBarHeight();

    }

    private void initWebView() {
        binding.webView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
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
                // Failures of sub-resources such as images or scripts are ignored. Only a failed
                // main-frame load replaces the page with the error view, and nothing is touched
                // once the activity is destroyed.
                if (CertCAWebActivity.this.isDestroyed() || !request.isForMainFrame()) {
                    return;
                }
                binding.webView.showError(getString(com.norvatro.appsign.common.R.string.load_error));
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages whose certificate cannot be verified
                handler.cancel();
            }


            // Converts the request to its URL string and delegates to the String overload. That
            // overload returns null, so every request is loaded by the WebView as usual.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                return null;
            }
        });
        WebSettings ws = binding.webView.getWebView().getSettings();
        ws.setJavaScriptEnabled(true);

        binding.webView.getWebView().removeJavascriptInterface("searchBoxJavaBridge_");
        // LOAD_NO_CACHE makes each load, including the reload button, fetch the page from the
        // network.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The WebView does not keep passwords or form entries typed into the page.
        ws.setSavePassword(false);
        ws.setSaveFormData(false);
        binding.webView.getWebView().loadUrl(url);
    }

    private void updateProgress(int newProgress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(newProgress);
        // Any value from 100 upward hides the bar. For example, 42 leaves it visible at 42, while
        // 100 sets it to 100 and then hides it.
        if (newProgress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    private void startCountdown() {

        // interval emits 0, 1, 2 and so on, starting immediately, and take(6) stops after 5. The
        // map then turns these into 5, 4, 3, 2, 1, 0, so the label counts down over five seconds.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(5 + 1)
                .map(new ThrowingFunction<Long, Long>() {
                    @Override
                    public Long apply(Long num) throws Exception {
                        return 5 - num;
                    }
                })
                .subscribeOn(AppSchedulers.getNewThread())
                .doOnSubscribe(new ThrowingConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 可以在这里更新UI，显示倒计时或禁用按钮
                        binding.tvSubmit.setBackground(ContextCompat.getDrawable(mContext, com.norvatro.appsign.common.R.drawable.btn_blue_alpha));
                        // Runs on subscription, before the first tick, so the button is dimmed and
                        // unclickable from the start.
                        binding.tvSubmit.setClickable(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {

                    @Override
                    public void onNext(Long aLong) {

                        // observeOn(mainThread) puts these view updates on the UI thread. The
                        // label shows the remaining seconds, from 5 down to 0.
                        binding.tvSubmit.setText(getString(com.norvatro.appsign.cert.R.string.cert_know_and_agree_count, aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Completes after the 0 tick. It restores the normal background, makes the
                        // button clickable and replaces the numbered label with the plain one.
                        binding.tvSubmit.setBackground(ContextCompat.getDrawable(mContext, com.norvatro.appsign.common.R.drawable.btn_blue));
                        binding.tvSubmit.setClickable(true);

                        binding.tvSubmit.setText(com.norvatro.appsign.cert.R.string.cert_know_and_agree);
                    }
                });
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() closes this screen first. The cancel button also comes through
        // here, so both paths report the same result.
        super.onBackPressed();
        // With from equal to 1, the pay screen underneath is closed as well and no event is
        // posted. Any other value posts agree=false.
        if (from == 1) {
            ActivityUtils.finishActivity(CertPayActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("agree", false);
            EventBusHelper.getInstance().post(new EventMessage("cert_auth_result", bundle));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so no tick tries to update views after the activity is
        // gone.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
    }
}
