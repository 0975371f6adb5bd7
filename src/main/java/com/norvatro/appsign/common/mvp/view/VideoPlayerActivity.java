/*
 * Plays one video from a URL with the Jzvd player, under a title bar showing the title extra.
 * initView registers an accelerometer listener from the player library and switches the page to
 * its content state. initData starts playback. The pause and resume callbacks pause and continue
 * the player, and onDestroy releases it and unregisters the sensor listener.
 */
package com.norvatro.appsign.common.mvp.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;

import app.binding.VideoPlayerBinding;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;

import commonview.AboutUsView;

/**
 * desc   :视频播放
 */
@Route(path = "/public/VideoPlayerActivity")
public class VideoPlayerActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {
    private VideoPlayerBinding binding;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    @Autowired
    String title;
    @Autowired
    String url;

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected void onPageResumed() {
        super.onPageResumed();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected View getContentView() {
        binding = VideoPlayerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
        // Playback only starts when the intent carries an extras bundle; otherwise the player is
        // left without a source.
        if (getIntent().getExtras() != null) {
            binding.videoPlayer.setUp(url, title, 0);
            binding.videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            binding.videoPlayer.startVideo();
        }
    }

    @Override
    public void initView() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Accelerometer readings go to the library's auto-fullscreen listener at the normal sensor
        // rate until onDestroy unregisters it.
        sensorManager.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        // SAVE_PROGRESS is a static Jzvd field, so turning it off applies to every Jzvd player in
        // the process, not just this one.
        Jzvd.SAVE_PROGRESS = false;
        showContent();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the manager and listener set in initView, so initView must have run before the
        // activity is destroyed.
        sensorManager.unregisterListener(sensorEventListener);
        // Releases every Jzvd player, not only this activity's.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }
}
