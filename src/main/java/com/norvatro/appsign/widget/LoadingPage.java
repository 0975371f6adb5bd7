/*
 * Holds a subclass's content view plus loading, empty and error views stacked in one FrameLayout.
 * setPageStatus shows exactly one of them: loading for LOADING or UNKNOWN, and the matching view
 * for the other states. The constructor runs initViews, which calls the subclass's getLayoutView
 * before any subclass constructor body or field initializer has run, and then starts in LOADING.
 * Tapping the error or empty view calls startLoading, which sets LOADING and calls onLoadData. The
 * subclass then reports the outcome through showSuccess, showEmpty or showError.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Description: LoadingPage : 支持加载中、空数据、加载异常及重试处理的页面框架
 */
public abstract class LoadingPage extends FrameLayout {

    protected View contentView;
    protected View loadingView;
    protected View errorView;
    /**
     * The inflated empty layout sits inside this wrapper. The click listener and visibility are
     * set on the wrapper, so setEmptyView can swap the inner view without losing either.
     */
    private FrameLayout emptyView;

    protected PageStatus pageStatus;
    private int emptyLayoutRes = R.layout.widget_layout_empty_view;
    /**
     * Set before initViews runs, so subclasses can use it inside getLayoutView while the
     * superclass constructor is still running.
     */
    protected Context context;

    /**
     * 页面状态
     */
    public enum PageStatus {
        /**
         * 未知，初始值
         */
        STATE_UNKNOWN,

        /**
         * 加载中
         */
        STATE_LOADING,

        /**
         * 加载错误
         */
        STATE_ERROR,

        /**
         * 数据为空
         */
        STATE_EMPTY,

        /**
         * 加载成功
         */
        STATE_SUCCESS
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    protected abstract void onLoadData();


    /**
     * 异步加载开始
     */
    private void startLoading() {
        // The status is switched before onLoadData, so a subclass that reports a result
        // synchronously is not overwritten by LOADING afterwards.
        setPageStatus(PageStatus.STATE_LOADING);
        onLoadData();
    }

    /**
     * 获取详情内容界面布局
     */
    protected abstract View getLayoutView();

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * 创建缺省页
     */
    private FrameLayout createEmptyContainer() {
        FrameLayout frameLayout = new FrameLayout(context);
        View empty = LayoutInflater.from(context).inflate(emptyLayoutRes, null);
        frameLayout.addView(empty, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return frameLayout;
    }

    /**
     * 创建异常页面
     *
     * @return 异常页面布局
     */
    private View createErrorView() {
        return LayoutInflater.from(context).inflate(R.layout.widget_layout_error_view, null);
    }

    /**
     * 创建加载中页面，拿到对应的 view
     *
     * @return 布局View
     */
    private View createLoadingView() {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.widget_layout_load_view, null);
        ImageView view = (ImageView) loadingView.findViewById(R.id.iv_loading);
        Glide.with(context).load(R.drawable.widget_loading).into(view);
        return loadingView;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 加载详情内容
        if (contentView == null) {
            // Children are added in this order: content, loading, empty, error. Later children
            // draw above earlier ones, but visibility keeps only one showing at a time. The null
            // checks matter only if initViews ran twice, because the fields start out null.
            contentView = getLayoutView();
            addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // 加载加载中的布局
        if (loadingView == null) {
            loadingView = createLoadingView();
            addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // 加载数据为空的布局
        if (emptyView == null) {
            emptyView = createEmptyContainer();
            addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // 加载异常的时候布局
        if (errorView == null) {
            errorView = createErrorView();
            addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // 点击异常页重新加载
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
            }
        });

        // 重新加载的点击事件
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
            }
        });

        // pageStatus stays null until this line, so getPageState returns null only if called
        // during construction.
        setPageStatus(PageStatus.STATE_LOADING);
    }

    public PageStatus getPageState() {
        return pageStatus;
    }

    /**
     * 设置缺省布局内容
     *
     * @param resId   图片
     * @param content 描述内容
     */
    public void setEmptyContent(int resId, String content) {
        if (emptyView == null) {
            return;
        }
        ImageView imgBall = (ImageView) emptyView.findViewById(R.id.iv_empty_preview);
        TextView detailView = (TextView) emptyView.findViewById(R.id.tv_empty_content);
        if (null != imgBall) {
            imgBall.setImageResource(resId);
        }
        if (null != detailView) {
            detailView.setText(content);
        }

    }

    /**
     * 设置异常布局内容
     *
     * @param resId   图片
     * @param content 描述内容
     */
    public void setErrorInfo(int resId, String content) {
        if (emptyView == null) {
            return;
        }
        // The image and message are looked up by ID in the error layout. An ID that layout lacks
        // is skipped instead of throwing.
        ImageView view = (ImageView) errorView.findViewById(R.id.iv_error_image);
        TextView hintTV = (TextView) errorView.findViewById(R.id.tv_error_message);
        if (null != view) {
            view.setImageResource(resId);
        }
        if (null != hintTV) {
            hintTV.setText(content);
        }
    }

    /**
     * 当数据加载完成之后，调用方法切换
     */
    public void showSuccess() {
        setPageStatus(PageStatus.STATE_SUCCESS);
    }

    /**
     * 当数据加载为空的时候，调用方法切换
     */
    public void showEmpty() {
        if (pageStatus == PageStatus.STATE_EMPTY) {
            return;
        }
        setPageStatus(PageStatus.STATE_EMPTY);
    }

    /**
     * 当数据加载错误的时候，调用方法切换
     */
    public void showError(String msg) {
        setErrorContent(msg);
        // The message text is always updated. The page switches to the error view only from
        // LOADING, EMPTY or UNKNOWN, so a late failure after showSuccess keeps the content
        // visible. A second call while already in ERROR changes only the message.
        if (pageStatus != PageStatus.STATE_ERROR) {
            // 已加载成功时不切换到异常页
            if (pageStatus == PageStatus.STATE_SUCCESS) {
                return;
            }
            setPageStatus(PageStatus.STATE_ERROR);
        }
    }

    /**
     * 正在加载中 调用方法切换
     */
    public void showLoading() {
        setPageStatus(PageStatus.STATE_LOADING);
    }

    /**
     * 设置页面状态切换
     *
     * @param status 页面状态
     */
    public void setPageStatus(PageStatus status) {
        pageStatus = status;
        if (loadingView != null) {
            // Each view is shown or hidden on every call, so any earlier visibility change made
            // directly on these views is overwritten.
            if (status == PageStatus.STATE_LOADING || status == PageStatus.STATE_UNKNOWN) {
                loadingView.setVisibility(VISIBLE);
            } else {
                loadingView.setVisibility(GONE);
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(status == PageStatus.STATE_EMPTY ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(status == PageStatus.STATE_ERROR ? VISIBLE : GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(status == PageStatus.STATE_SUCCESS ? VISIBLE : GONE);
        }
    }

    /**
     * 自定义空数据布局
     *
     * @param view 空数据布局 view
     */
    public void setEmptyView(View view) {
        // Replaces the default empty layout inside the wrapper. After this, setEmptyContent finds
        // iv_empty_preview and tv_empty_content only if the new view contains them.
        emptyView.removeAllViews();
        emptyView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 设置异常提示文字
     *
     * @param message 提示文字
     */
    void setErrorContent(String message) {
        if (errorView == null) {
            return;
        }
        TextView tv_errorMsg = (TextView) errorView.findViewById(R.id.tv_error_message);
        if (null != tv_errorMsg) {
            tv_errorMsg.setText(message);
        }
    }

}
