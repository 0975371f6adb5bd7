/*
 * Extends JzvdStd so that leaving fullscreen, whether by completion or by request, moves the
 * player out of the activity's decor view and back into the last container on Jzvd.CONTAINER_LIST
 * at blockIndex. It then pops that container and restores normal screen, status bar, orientation
 * and system UI. The title shows only in fullscreen, and the mobile-network prompt is replaced by
 * continuing playback.
 */
package com.norvatro.appsign.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class ZTBJzvdStd extends JzvdStd {

    public ZTBJzvdStd(Context context) {
        super(context);
    }


    public ZTBJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    public void gotoNormalCompletion() {
        gobakFullscreenTime = System.currentTimeMillis();//退出全屏的时间
        ViewGroup vg = (ViewGroup) (JZUtils.scanForActivity(jzvdContext)).getWindow().getDecorView();
        vg.removeView(this);
        // Unlike gotoNormalScreen, this completion path also detaches the texture view from its
        // container.
        textureViewContainer.removeView(textureView);


        // Any view sitting at blockIndex in the saved container is removed, so the player takes
        // back that exact slot.
        if (Jzvd.CONTAINER_LIST.getLast().getChildAt(blockIndex) != null) {
            Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        }

        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        // Pop only after addView, because getLast and pop both refer to the same saved container.
        Jzvd.CONTAINER_LIST.pop();


        setScreenNormal();

        JZUtils.showStatusBar(jzvdContext);
        JZUtils.setRequestedOrientation(jzvdContext, NORMAL_ORIENTATION);
        JZUtils.showSystemUI(jzvdContext);
    }

    @Override
    public void gotoNormalScreen() {
        gobakFullscreenTime = System.currentTimeMillis();//退出全屏的时间
        ViewGroup vg = (ViewGroup) (JZUtils.scanForActivity(jzvdContext)).getWindow().getDecorView();
        vg.removeView(this);
        if (Jzvd.CONTAINER_LIST.getLast().getChildAt(blockIndex) != null) {
            Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        }
        // Here the player is reinserted only when blockIndex is not -1, while the container is
        // popped either way.
        if (blockIndex != -1) {
            Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        }
        Jzvd.CONTAINER_LIST.pop();


        setScreenNormal();

        JZUtils.showStatusBar(jzvdContext);
        JZUtils.setRequestedOrientation(jzvdContext, NORMAL_ORIENTATION);
        JZUtils.showSystemUI(jzvdContext);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        titleTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // INVISIBLE keeps the title's space in the normal-screen layout.
        titleTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        if (screen == Jzvd.SCREEN_FULLSCREEN) {
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showWifiDialog() {//非WIFI环境继续播放
        // Counts the prompt as already shown; a paused player resumes through its start button,
        // and any other state starts playback directly.
        WIFI_TIP_DIALOG_SHOWED = true;
        if (state == STATE_PAUSE) {
            startButton.performClick();
        } else {
            startVideo();
        }
    }

}
