/*
 * Puts a WebView in the content slot of the loading frame, forwards retry taps to an optional
 * listener, and lets errors replace already-loaded content.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * Description: 带加载状态切换的 WebView
 */
public class LoadingWebView extends LoadingPage {

    private WebView webView;
    private OnReloadListener reloadListener;

    public LoadingWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLoadData() {
        if (null != reloadListener) {//通知外面开始重新请求
            reloadListener.onReload();
        }
    }

    @Override
    protected View getLayoutView() {
        // Like the RecyclerView variant, this runs during the superclass constructor, and the
        // field has no initializer that would clear it afterwards.
        webView = new WebView(context);
        return webView;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void showError(String msg) {
        // Unlike LoadingPage.showError, this switches to the error view even after showSuccess, so
        // a page that fails after content was shown still displays the error. A repeat call while
        // already in ERROR updates only the message.
        setErrorContent(msg);
        if (pageStatus == PageStatus.STATE_ERROR) {
            return;
        }
        setPageStatus(PageStatus.STATE_ERROR);
    }

    public void setOnAfreshReqListener(OnReloadListener onReloadListener) {
        this.reloadListener = onReloadListener;
    }

    public interface OnReloadListener {
        void onReload();
    }


}
