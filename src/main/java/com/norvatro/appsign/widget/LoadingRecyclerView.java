/*
 * Puts a RecyclerView in the content slot of the loading frame and forwards retry taps to an
 * optional reload listener.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description: 带支持 数据缺省、网络异常、空数据、加载流程框架 LoadingRecyclerView
 */
public class LoadingRecyclerView extends LoadingPage {

    private RecyclerView recyclerView;
    private OnReloadListener reloadListener;

    public LoadingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLoadData() {
        // With no listener registered, a retry tap leaves the page in LOADING with nothing to end
        // it.
        if (null != reloadListener) {//通知外面开始重新请求
            reloadListener.onReload();
        }
    }

    @Override
    protected View getLayoutView() {
        // Runs inside the LoadingPage constructor. The recyclerView field has no initializer, so
        // this assignment is not reset when this class's own initialization runs afterwards.
        recyclerView = new RecyclerView(context);
        return recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnAfreshReqListener(OnReloadListener onReloadListener) {
        this.reloadListener = onReloadListener;
    }

    public interface OnReloadListener {
        void onReload();
    }


}
