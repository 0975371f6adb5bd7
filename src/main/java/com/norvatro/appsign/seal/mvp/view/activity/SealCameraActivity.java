/*
 * Runs a camera screen for photographing a seal. The preview opens in onResume and closes in
 * onPause. The shutter shows a loading indicator, disables the controls and takes a picture. On
 * success the image path is returned in the "result" extra with RESULT_OK and the activity
 * finishes. initView sizes the framing overlay according to the seal type.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.bean.SealTypeBean;
import com.norvatro.appsign.seal.mvp.view.widget.Camera2View;
import com.norvatro.appsign.utils.StatusBarUtil;

import app.seal.binding.SealCameraBinding;
import app.util.DensityUtil;

@Route(path = "/seal/SealCameraActivity")
public class SealCameraActivity extends ZTBBaseActivity {
    SealCameraBinding binding;
    @Autowired
    SealTypeBean sealType;

    @Override
    public void initContract() {

    }

    @Override
    public void initListener() {
        // onClick only acts when the view's id is R.id.cameraTake.
        binding.takeButton.setOnClickListener(this);
        binding.cameraSurface.setOnTakePictureSuccessListener(new Camera2View.TakePictureSuccessListener() {
            @Override
            public void onSuccess(String imagePath) {
                Intent intent = new Intent();
                intent.putExtra("result", imagePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        binding.titleBar.applyWhiteStyle();
        binding.titleBar.setBgColor(com.norvatro.appsign.common.R.color.trans);
        binding.titleBar.adjustStatusBarHeight();
        StatusBarUtil.setStatusBarDarkMode(this, false, true);
        // The frame is two-thirds of the screen width. Type "01" gets a 300:120 rectangle and
        // every other type gets a square. For example, a screen 1080 wide gives a frame 720 wide,
        // which is 288 high for "01" and 720 high otherwise.
        int width = (int) (DensityUtil.getScreenWidth(mContext) * 2.0F / 3.0F);
        int height;
        // sealType comes from the intent extra and is dereferenced without a null check.
        if ("01".equals(sealType.getSealType())) {
            height = (int) (width * 120.0F / 300.0F);
        } else {
            height = width;
        }
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.frameImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        binding.frameImage.setLayoutParams(layoutParams);
    }

    @Override
    protected View getContentView() {
        binding = SealCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cameraTake) {
            takePhoto();
        }
    }

    private void takePhoto() {

        showLoading(getString(R.string.seal_taking_photo));
        // The button and the preview are disabled so a second tap cannot start another capture
        // while this one runs.
        binding.takeButton.setEnabled(false);
        binding.cameraSurface.setEnabled(false);
        binding.cameraSurface.takePicture();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening the camera here and closing it in onPause keeps it held only while the screen is
        // in the foreground.
        binding.cameraSurface.openCamera(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.cameraSurface.closeCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
