/*
 * Base activity that calls refresh on each resume and then every 60000 ms while in the foreground,
 * stopping in onPause.
 */
package com.norvatro.appsign.common.base.mvp.view.activity;

import android.os.Handler;

import contract.IPresenter;

/**
 * @describe:ZTBBaseReviewActivity
 */
public abstract class ZTBBaseReviewActivity<P extends IPresenter> extends ZTBBaseLoadingPageActivity<P> {
    private Handler handler;
    private Runnable refreshTask;

    protected abstract void refresh();

    @Override
    public void initView() {
        // Created in initView, which onCreate runs before the first onResume, so the handler
        // exists when a refresh is posted.
        handler = new Handler();
        // 每分钟刷新一次
        refreshTask = new Runnable() {
            @Override
            public void run() {
                refresh();
                // The task re-posts itself, keeping the one-minute cycle going until removed.
                handler.postDelayed(this, 60000L);
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the pending run so no refresh happens while paused.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes at once and schedules the next refresh one minute later.
        handler.postDelayed(refreshTask, 60000L);
        refresh();
    }
}
