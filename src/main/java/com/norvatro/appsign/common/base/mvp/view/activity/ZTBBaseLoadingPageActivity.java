/*
 * Base activity that puts every screen inside a shared frame with a slot for the title bar and a
 * slot for the content. The subclass layout goes inside a loading page that switches between
 * loading, content, empty and error states. Retrying from that page calls initData again, and
 * onPageResumed runs only when the user returns to an already opened screen.
 */
package com.norvatro.appsign.common.base.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import app.binding.CommonActivityBaseBinding;

import com.norvatro.appsign.common.widget.ZTBLoadingPage;
import com.norvatro.appsign.widget.LoadingPage;
import com.norvatro.appsign.widget.ZTBTitleBar;

import contract.IPresenter;

/**
 * @describe:包含有标题栏的基类
 */
public abstract class ZTBBaseLoadingPageActivity<P extends IPresenter> extends ZTBBaseActivity<P> {
    protected CommonActivityBaseBinding binding;
    protected LoadingPage loadingPage;
    private ZTBTitleBar titleBar;
    protected boolean firstLoad = true;

    protected abstract String getTitleText();

    protected View createPageView() {
        // The loading page asks for the subclass layout through getLayoutView and sends retries
        // through onRetry.
        loadingPage = new ZTBLoadingPage(this) {
            @Override
            protected void onLoadData() {
                ZTBBaseLoadingPageActivity.this.onRetry();
            }

            @Override
            protected View getLayoutView() {
                return ZTBBaseLoadingPageActivity.this.getContentView();
            }

        };
        return loadingPage;
    }

    protected ZTBTitleBar createTitleBar() {
        return new ZTBTitleBar(this);
    }

    public ZTBTitleBar getTitleBar() {
        return titleBar;
    }

    protected void onRetry() {
        initData();
    }

    protected void showErrorState(int errorCode, String errorTips) {
        // Unlike the show methods, this and showEmptyState do not check loadingPage for null.
        loadingPage.setErrorInfo(errorCode, errorTips);
    }

    protected void showEmptyState(int emptyImg, String errorTips) {
        loadingPage.setEmptyContent(emptyImg, errorTips);
    }

    public void showLoadingPage() {
        if (loadingPage != null) {
            loadingPage.showLoading();
        }
    }

    @Override
    protected void createContentView() {
        binding = CommonActivityBaseBinding.inflate(getLayoutInflater());
        // The root is set before the page view and title bar are added into its two slots.
        setContentView(binding.getRoot());
        View pageView = createPageView();
        binding.flContent.addView(pageView);
        titleBar = createTitleBar();
        // Returning null from createTitleBar leaves the title slot empty and getTitleBar null.
        if (null != titleBar) {
            binding.flTitleBar.addView(titleBar);
        }
    }

    public void showContent() {
        if (loadingPage != null) {
            loadingPage.showSuccess();
        }
    }

    protected void onPageResumed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already run createContentView, so the title bar exists here; the
        // title is set after initView and initData have run.
        if (null != titleBar) {
            titleBar.setTitleText(getTitleText());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only clears firstLoad. Opening the screen skips onPageResumed, and
        // coming back to it later calls it.
        if (!firstLoad) {
            onPageResumed();
        }
        firstLoad = false;
    }

    public void showEmpty() {
        if (loadingPage != null) {
            loadingPage.showEmpty();
        }
    }

    public void showError(String errorMsg) {
        if (loadingPage != null) {
            loadingPage.showError(errorMsg);
        }
    }
}
