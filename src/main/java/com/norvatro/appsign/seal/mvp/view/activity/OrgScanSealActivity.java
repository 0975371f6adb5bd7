/*
 * Makes an organization seal from a photo of a physical seal. The user picks a type, and the
 * camera button, once camera permission is granted, opens the seal camera with request code 10002.
 * onActivityResult crops the returned photo into a square PNG under the cache directory with
 * request 10001, then passes the cropped bitmap to the presenter for recognition. The callbacks
 * setUploadedImageId and showSealImage record the upload id and image path. Once an id exists, the
 * chosen color is sent with loadScanResult. The confirm button checks for an existing seal before
 * submitSeal uploads the image, while the scan-confirm dialog can call makeSeal directly.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.bean.SealTypeBean;
import com.norvatro.appsign.seal.mvp.model.OrgScanSealModel;
import com.norvatro.appsign.seal.mvp.presenter.OrgScanSealPresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.SealTypeAdapter;
import com.norvatro.appsign.seal.mvp.view.widget.GridSpacingItemDecoration;
import com.norvatro.appsign.seal.mvp.view.widget.UCropRequest;

import app.AppHelper;
import app.ImageLoader;
import app.PermissionHelper;
import app.seal.binding.ScanOrgSealBinding;
import app.util.ClickThrottle;

import storage.CacheDirProvider;

import contract.OrgScanSealView;

import router.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/seal/OrgScanSealActivity")
public class OrgScanSealActivity extends ZTBBaseLoadingPageActivity<OrgScanSealPresenter> implements OrgScanSealView {

    ScanOrgSealBinding binding;
    @Autowired
    OrgInfoBean orgInfo;
    private SealTypeAdapter sealTypeAdapter;
    /**
     * Null until showSealTypes selects a type. The camera button refuses to start while it is
     * null.
     */
    private SealTypeBean selectedSealType;
    /**
     * The color sent with each scan request. It is also compared on each tap so that re-tapping
     * the current color does not send a request.
     */
    private int colorValue = Color.RED;

    /**
     * Set by showSealImage and cleared when the type changes. Confirm refuses to proceed while it
     * is empty, and submitSeal uploads it.
     */
    private String imagePath;
    /**
     * Set by setUploadedImageId and cleared when the type changes. While it is null, color changes
     * are recorded but send no request.
     */
    private String uploadedImageId;
    private SealTypeAdapter colorAdapter;

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_making_scan);
    }

    @Override
    protected View getContentView() {
        binding = ScanOrgSealBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgScanSealPresenter(new OrgScanSealModel(), this);
    }

    @Override
    public void initData() {
        // Needs orgInfo to be injected already, since it reads the org id directly.
        mPresenter.loadSealTypes(orgInfo.getOrgId());
    }

    @Override
    public void initListener() {
        sealTypeAdapter.setOnItemClickListener((adapter, view, position) -> onSealTypeClicked(adapter, view, position));
        colorAdapter.setOnItemClickListener((adapter, view, position) -> onColorOptionClicked(adapter, view, position));
        binding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Unlike the make screen, which ignores the tap silently, this screen tells the
                // user to pick a type first.
                if (selectedSealType == null) {
                    showMessage(getString(R.string.seal_please_select_type));
                    return;
                }
                // Once permission is granted, the camera screen receives the selected type and
                // answers through onActivityResult with request code 10002.
                PermissionHelper.requestPermission(Manifest.permission.CAMERA, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Router.getInstance().build("/seal/SealCameraActivity")
                                .withSerializable("sealType", selectedSealType)
                                .navigation(getActivity(), 10002);
                    }

                    @Override
                    public void onDenied() {
                        AppHelper.checkPermission(mContext, Manifest.permission.CAMERA);
                    }
                });
            }
        });
        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo check comes before the throttle, so the missing-photo message appears
                // even on rapid taps.
                if (TextUtils.isEmpty(imagePath)) {
                    showMessage(getString(R.string.seal_please_take_photo));
                    return;
                }
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Reads selectedSealType without a check. This relies on imagePath being set only
                // after a type was selected, because selectSealType clears it.
                mPresenter.checkMadeSeal(orgInfo.getOrgId(), selectedSealType.getSealType());
            }
        });
    }

    @Override
    public void initView() {
        sealTypeAdapter = new SealTypeAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerView.setAdapter(sealTypeAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                com.blankj.utilcode.util.ConvertUtils.dp2px(10.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(20.0F)));
        // Unlike the make screen, no preview text is set up here. The image view shows a
        // placeholder until a photo is processed.
        initColorOptions();
    }

    private void initColorOptions() {
        colorAdapter = new SealTypeAdapter();
        binding.sealColorList.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.sealColorList.setAdapter(colorAdapter);
        binding.sealColorList.setNestedScrollingEnabled(false);
        binding.sealColorList.addItemDecoration(new GridSpacingItemDecoration(3,
                com.blankj.utilcode.util.ConvertUtils.dp2px(10.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(20.0F)));
        // The list order matters, because onColorOptionClicked picks the color by position: 0 is
        // red and 1 is blue. Red is preselected to match the initial colorValue.
        List<SealTypeBean> colors = new ArrayList<>();
        SealTypeBean colorRed = new SealTypeBean();
        colorRed.setSealName(getString(R.string.seal_red));
        colorRed.setSealType("RED");
        colorRed.setSelect(true);
        SealTypeBean colorBlue = new SealTypeBean();
        colorBlue.setSealName(getString(R.string.seal_blue));
        colorBlue.setSealType("BLUE");
        colors.add(colorRed);
        colors.add(colorBlue);
        colorAdapter.setNewData(colors);
    }

    private void onSealTypeClicked(BaseQuickAdapter adapter, View view, int position) {
        selectSealType(sealTypeAdapter.getItem(position));
    }

    /**
     * Only a real change resends a request. For example, with red current, tapping blue sets BLUE
     * and calls submitSealRequest, while tapping red again only redraws.
     */
    private void onColorOptionClicked(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            colorAdapter.getItem(0).setSelect(true);
            colorAdapter.getItem(1).setSelect(false);
            if (colorValue != Color.RED) {
                colorValue = Color.RED;
                submitSealRequest();
            }
        } else if (position == 1) {
            colorAdapter.getItem(1).setSelect(true);
            colorAdapter.getItem(0).setSelect(false);
            if (colorValue != Color.BLUE) {
                colorValue = Color.BLUE;
                submitSealRequest();
            }
        }
        colorAdapter.notifyDataSetChanged();
    }

    private void submitSealRequest() {
        // Does nothing until an upload id exists. When there is one, it shows the loading state
        // and asks for the scan result in the current color.
        if (uploadedImageId != null) {
            showLoading();
            mPresenter.loadScanResult(colorValue, uploadedImageId);
        }
    }

    private void selectSealType(SealTypeBean sealType) {
        sealType.setSelect(true);
        SealTypeBean temp;
        for (int i = 0; i < sealTypeAdapter.getData().size(); i++) {
            temp = sealTypeAdapter.getItem(i);
            if (!sealType.getSealType().equals(temp.getSealType())) {
                temp.setSelect(false);
            }
        }
        sealTypeAdapter.notifyDataSetChanged();
        selectedSealType = sealType;
        // Clearing both values ties the photo to the type it was taken for. After a type change,
        // the user must scan again before confirm will proceed.
        uploadedImageId = null;
        imagePath = null;
        // Type "06" gets its own placeholder image, and every other type shares the generic one.
        if ("06".equals(sealType.getSealType())) {
            binding.sealImage.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_seal_legal_placeholder);
        } else {
            binding.sealImage.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_seal_placeholder);
        }
    }

    /**
     * Square 1:1 crop with the bottom controls hidden, showing a frame but no grid.
     */
    private UCropRequest.UCropOptions buildCropOptions() {
        UCropRequest.UCropOptions options = new UCropRequest.UCropOptions();
        options.setHideBottomControls(true);
        options.setAspectRatio(1f, 1f);
        options.setDarkStatusBarBlack(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(true);
        return options;
    }


    @Override
    public void showSealExists() {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(R.string.seal_already_exists))
                .setMessage(getString(R.string.seal_make_fail_tips, selectedSealType.getSealName()))
                .setPositiveButton(getString(R.string.seal_remake), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSeal();
                    }
                })
                .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                .show();
    }

    @Override
    public void showSealTypes(List<SealTypeBean> sealTypes) {
        sealTypeAdapter.setNewData(sealTypes);
        // Each list from the presenter preselects its first entry, which also resets the photo
        // state through selectSealType.
        selectSealType(sealTypeAdapter.getItem(0));
    }

    @Override
    public void submitSeal() {
        // Uploads the local image path from showSealImage, not the stored upload id.
        mPresenter.uploadImageAndMake(orgInfo.getOrgId(), imagePath, selectedSealType.getSealType(), orgInfo.getGroupId());
    }

    @Override
    public void setUploadedImageId(String imageId) {
        this.uploadedImageId = imageId;
        // Requests the scan result as soon as the id arrives, using the color selected at that
        // moment.
        submitSealRequest();
    }

    @Override
    public void showSealImage(String imgPath) {
        // This path is what confirm checks and what submitSeal uploads, as well as what is shown
        // in the image view.
        this.imagePath = imgPath;
        ImageLoader.getInstance().displayUrl(mContext, imgPath, binding.sealImage);
    }

    @Override
    public void showScanFailed(String message) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(message)
                .setPositiveButton(getString(R.string.seal_rescan), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // performClick reruns the camera button listener, including the throttle,
                        // the type check and the permission request.
                        binding.cameraButton.performClick();
                    }
                })
                .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                .show();
    }

    @Override
    public void showScanConfirm(String message, final String sealImage) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(message)
                .setPositiveButton(getString(R.string.seal_rescan), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.cameraButton.performClick();
                    }
                })
                .setNegativeButton(getString(R.string.seal_continue_make), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Continue" makes the seal directly from the sealImage passed to this
                        // dialog, without the checkMadeSeal step that the confirm button goes
                        // through.
                        mPresenter.makeSeal(sealImage, orgInfo.getOrgId(),
                                selectedSealType.getSealType(), orgInfo.getGroupId());
                    }
                })
                .show();
    }

    @Override
    public void navigateToOrgAuth(ApplyStatusBean applyStatus, String applyCode) {
        if ("-1".equals(applyStatus.getAuditStatus()) || "01".equals(applyStatus.getAuditStatus())) {
            Router.getInstance().build("/org/OrgUpdateAuthActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", applyCode).navigation();
        } else {
            Router.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", applyCode).navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10002) {
                if (data != null) {
                    final String path = data.getStringExtra("result");
                    // The millisecond timestamp gives each crop its own file name in the cache
                    // directory.
                    String dest = CacheDirProvider.getInstance().getCacheDirPath(mContext) + File.separator + System.currentTimeMillis() + ".png";
                    UCropRequest request = UCropRequest.of(Uri.fromFile(new File(path)), Uri.fromFile(new File(dest)));
                    request.withOptions(buildCropOptions());
                    // The crop result comes back through this method with request code 10001.
                    request.start(this, 10001);
                }
            } else if (requestCode == 10001) { // 裁剪后的图片
                // Any exception while reading the crop output shows the same crop-failure message
                // as a null bitmap.
                try {
                    final Uri resultUri = UCropRequest.getOutput(data);
                    Bitmap finalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    if (finalBitmap != null) {    // 识别
                        mPresenter.recognizeBitmap(finalBitmap);
                    } else {
                        showMessage(getString(R.string.seal_crop_image_fail));
                    }
                } catch (Exception e) {
                    showMessage(getString(R.string.seal_crop_image_fail));
                }
            }
        }
    }
}
