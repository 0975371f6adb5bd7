/*
 * A pull-down header for SmartRefreshLayout that inflates a layout holding one image and changes
 * that image as the refresh state changes. The layout reports states through onStateChanged.
 * Entering PullDownToRefresh swaps in an animation drawable and starts it, and onFinish stops the
 * animation and restores a static frame. getView hands back this view itself, and the drag,
 * release and animator callbacks are left empty.
 */
package com.norvatro.appsign.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.norvatro.appsign.common.R;

import refreshstyle.SpinnerStyle;
import smartrefresh.RefreshHeader;
import smartrefresh.RefreshKernel;
import smartrefresh.RefreshLayout;

public class ZKXYRefreshHeader extends LinearLayout implements RefreshHeader {

    private boolean refreshing = false;
    /**
     * Null until the first PullDownToRefresh arrives, which is why onFinish checks it before
     * stopping.
     */
    private AnimationDrawable animationDrawable;

    private RefreshState state;
    /**
     * The single image in the header; both the running animation and the reset frame are shown on
     * it.
     */
    private ImageView arrowView;

    public ZKXYRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public ZKXYRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    public ZKXYRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this view as root attaches the inflated layout as its children, so the returned
        // header is this same view.
        View header = View.inflate(context, com.norvatro.appsign.widget.R.layout.layout_custom_refresh_header, this);
        arrowView = ( ImageView ) header.findViewById(com.norvatro.appsign.widget.R.id.listview_header_arrow);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        RefreshState state = RefreshState.Refreshing;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Stops only an animation that exists and is still running; the static frame is then set
        // either way, ready for the next pull.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        arrowView.setImageResource(R.drawable.refresh_rotate_01);

        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        Log.e("RefreshState", newState.name());
        this.state = newState;
        // Only PullDownToRefresh is handled; every other state keeps the current image and any
        // animation already running.
        switch (newState) {
            case PullDownToRefresh:
                arrowView.setImageResource(R.drawable.anim_refreshing_success);
                animationDrawable = (AnimationDrawable) arrowView.getDrawable();
                animationDrawable.start();
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
