/*
 * Fragment base that inflates a shared layout with a title slot and a content slot, puts a title
 * bar in the first and a loading-state page in the second. createView builds this frame in place
 * of the parent's plain getContentView result. showContent, showEmpty and showError switch the
 * loading page between its states. The default page calls initData when it loads and uses
 * getContentView as its success view.
 */
package com.norvatro.appsign.common.base.mvp.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvatro.appsign.common.widget.ZTBLoadingPage;
import com.norvatro.appsign.widget.LoadingPage;
import com.norvatro.appsign.widget.ZTBTitleBar;

import app.binding.CommonActivityBaseBinding;

import contract.IPresenter;

public abstract class ZTBBaseLoadingPageFragment<P extends IPresenter> extends BaseMvpFragment<P> {

    private ZTBTitleBar titleBar;
    /**
     * Subclasses can put their own page here in createContentView; the show methods skip the call
     * when it is null.
     */
    protected LoadingPage loadingPage;
    protected CommonActivityBaseBinding binding;

    protected abstract String getTitleText();

    /**
     * The anonymous page is built from getContext(), and its load and layout callbacks lead back
     * into this fragment's initData and getContentView.
     */
    protected View createContentView() {
        loadingPage = new ZTBLoadingPage(getContext()) {
            @Override
            protected void onLoadData() {
                initData();
            }

            @Override
            protected View getLayoutView() {
                return getContentView();
            }
        };
        return loadingPage;
    }

    /**
     * Hides the left view. An override can return null to leave the title slot empty.
     */
    protected ZTBTitleBar createTitleBar() {
        ZTBTitleBar ZTBTitleBar = new ZTBTitleBar(context);
        ZTBTitleBar.setTitleText(getTitleText());
        ZTBTitleBar.hideLeftView();
        return ZTBTitleBar;
    }

    public ZTBTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Has no null check on loadingPage, unlike the other state methods.
     */
    protected void showErrorPage(int code,String error){
        loadingPage.setEmptyContent(code,error);
    }

    public void showLoadingPage(){
        if (loadingPage!=null){
            loadingPage.showLoading();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own getLayoutInflater instead of the inflater argument. The
        // one-argument binding inflate does not attach the root to any parent, and onCreateView
        // returns it.
        this.binding=CommonActivityBaseBinding.inflate(getLayoutInflater());
        // createContentView runs before createTitleBar, so an override that sets loadingPage does
        // so before the title bar exists.
        binding.flContent.addView(createContentView());
        titleBar=createTitleBar();
        if (titleBar!=null){
            binding.flTitleBar.addView(titleBar);
        }
        return binding.getRoot();
    }

    public void showContent() {
        if (loadingPage!=null){
            loadingPage.showSuccess();
        }
    }

    public void showEmpty() {
        if (loadingPage!=null){
            loadingPage.showEmpty();
        }
    }

    public void showError(String errorMessage) {
        if (loadingPage!=null){
            loadingPage.showError(errorMessage);
        }
    }


}
