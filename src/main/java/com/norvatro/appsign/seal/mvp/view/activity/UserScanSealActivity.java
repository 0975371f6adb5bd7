/*
 * Builds a seal from a photographed image. Types arrive through onSealTypesLoaded, and choosing a
 * type clears any earlier photo, swaps the placeholder and rebuilds the colour options. After
 * camera permission is granted, the camera button opens the camera screen. Its photo is cropped
 * (request codes 10002 then 10001), and the cropped bitmap goes to the presenter for recognition.
 * The recognised image path comes back through onSignImageSelected, which asks the presenter to
 * render it in the selected colour, and the rendered result arrives in showScannedImage. Confirm
 * checks whether a seal of that type exists, then submitSeal uploads photoPath.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.bean.SealTypeBean;
import com.norvatro.appsign.seal.mvp.model.UserScanSealModel;
import com.norvatro.appsign.seal.mvp.presenter.UserScanSealPresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.SealTypeAdapter;
import com.norvatro.appsign.seal.mvp.view.widget.GridSpacingItemDecoration;
import com.norvatro.appsign.seal.mvp.view.widget.UCropRequest;

import app.AppHelper;
import app.ImageLoader;
import app.PermissionHelper;
import app.seal.binding.ScanOrgSealBinding;
import app.util.ClickThrottle;

import contract.UserScanSealView;

import router.Router;

import storage.CacheDirProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/seal/UserScanSealActivity")
public class UserScanSealActivity extends ZTBBaseLoadingPageActivity<UserScanSealPresenter> implements UserScanSealView {

    private SealTypeAdapter typeAdapter;
    private SealTypeAdapter colorAdapter;
    /**
     * Path of the recognised image from onSignImageSelected and the input for every recolouring.
     * It is cleared on each type change, so a colour tap before a new photo renders nothing.
     */
    private String signImagePath;
    private SealTypeBean selectedSealType;
    /**
     * Colour used for rendering. loadColorOptions resets it to the first option of the list it
     * builds: red for type "02", black otherwise.
     */
    private int selectedColor = Color.RED;
    /**
     * Path of the rendered seal shown in sealImage. The confirm button refuses to continue while
     * it is empty, and submitSeal uploads it.
     */
    private String photoPath;
    ScanOrgSealBinding binding;

    /**
     * Type "01" crops to a 5:2 frame and every other type to a square. For a crop 1000 pixels
     * wide, that gives 400 pixels tall for "01" and 1000 for the others. The method reads
     * selectedSealType, so a type must already be chosen.
     */
    private UCropRequest.UCropOptions createCropOptions() {

        UCropRequest.UCropOptions options = new UCropRequest.UCropOptions();
        options.setHideBottomControls(true);

        if ("01".equals(selectedSealType.getSealType())) {
            options.setAspectRatio(5.0F, 2.0F);
        } else {
            options.setAspectRatio(1.0F, 1.0F);
        }
        options.setShowCropGrid(false);
        options.setShowCropFrame(true);
        options.setDarkStatusBarBlack(true);
        return options;
    }

    /**
     * Type "02" offers red then blue, and any other type offers black then blue, so index 1 is
     * blue in both lists. onColorItemClick depends on that layout. Red and black are both
     * pre-flagged selected, but only one of them is ever added.
     */
    private void loadColorOptions(String type) {
        List<SealTypeBean> colors = new ArrayList<>();
        SealTypeBean red = new SealTypeBean();
        red.setSealName(getString(R.string.seal_red));
        red.setSealType("RED");
        red.setSelect(true);

        SealTypeBean black = new SealTypeBean();
        black.setSealName(getString(R.string.seal_black));
        black.setSealType("BLACK");
        black.setSelect(true);

        SealTypeBean blue = new SealTypeBean();
        blue.setSealName(getString(R.string.seal_blue));
        blue.setSealType("BLUE");

        if ("02".equals(type)) {
            colors.add(red);
            colors.add(blue);
            selectedColor = Color.RED;
        } else {
            colors.add(black);
            colors.add(blue);
            selectedColor = Color.BLACK;
        }

        colorAdapter.setNewData(colors);
    }

    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {

        SealTypeBean sealType = typeAdapter.getItem(position);

        selectSealType(sealType);

    }

    /**
     * Dispatches on the tapped item's type key but toggles flags by index, relying on
     * loadColorOptions to put red or black at 0 and blue at 1. A new render is requested only when
     * the colour actually changes; tapping the current colour just redraws the list.
     */
    private void onColorItemClick(BaseQuickAdapter adapter, View view, int position) {

        if ("RED".equals(colorAdapter.getItem(position).getSealType())) {
            colorAdapter.getItem(0).setSelect(true);
            colorAdapter.getItem(1).setSelect(false);

            if (selectedColor != Color.RED) {
                selectedColor = Color.RED;
                generateSealImage();
            }

        } else if ("BLUE".equals(colorAdapter.getItem(position).getSealType())) {
            colorAdapter.getItem(1).setSelect(true);
            colorAdapter.getItem(0).setSelect(false);

            if (selectedColor != Color.BLUE) {
                selectedColor = Color.BLUE;
                generateSealImage();
            }
        } else if ("BLACK".equals(colorAdapter.getItem(position).getSealType())) {
            colorAdapter.getItem(0).setSelect(true);
            colorAdapter.getItem(1).setSelect(false);

            if (selectedColor != Color.BLACK) {
                selectedColor = Color.BLACK;
                generateSealImage();
            }
        }

        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing until a recognised image exists. Otherwise it shows the loading state and asks
     * the presenter to render signImagePath in selectedColor.
     */
    private void generateSealImage() {
        if (signImagePath != null) {
            showLoading();
            mPresenter.scanSealByType(selectedColor, signImagePath);
        }
    }

    /**
     * Marks the chosen bean and clears others with a different key, then discards both image paths
     * so a photo taken for one type is not kept for another. Type "02" shows the legal placeholder
     * and other types the signature placeholder, and the colour list and colour are reset for the
     * new type.
     */
    private void selectSealType(SealTypeBean sealTypeBean) {

        sealTypeBean.setSelect(true);

        for (int i = 0; i < typeAdapter.getData().size(); i++) {
            if (!sealTypeBean.getSealType().equals(typeAdapter.getItem(i).getSealType())) {
                typeAdapter.getItem(i).setSelect(false);
            }
        }

        typeAdapter.notifyDataSetChanged();

        selectedSealType = sealTypeBean;

        signImagePath = null;
        photoPath = null;

        binding.sealImage.setImageResource("02".equals(sealTypeBean.getSealType())
                ? com.norvatro.appsign.common.R.mipmap.icon_seal_legal_placeholder : R.mipmap.seal_icon_sign_placeholder);

        loadColorOptions(sealTypeBean.getSealType());
    }

    @Override
    public void showScannedImage(String photoPath) {

        // Stored so the confirm button and submitSeal work on the rendered image.
        this.photoPath = photoPath;

        ImageLoader.getInstance().displayUrl(mContext, photoPath, binding.sealImage);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_making_scan);
    }

    @Override
    public void onSignImageSelected(String signImage) {

        // Kept for later recolouring, then rendered at once in the current colour.
        this.signImagePath = signImage;

        generateSealImage();

    }

    @Override
    protected View getContentView() {
        binding=ScanOrgSealBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new UserScanSealPresenter(new UserScanSealModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadScanSealTypes();
    }

    @Override
    public void initListener() {
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTypeItemClick(adapter, view, position);
        });

        colorAdapter.setOnItemClickListener((adapter, view, position) -> {
            onColorItemClick(adapter, view, position);
        });

        binding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Types load asynchronously, and both the camera screen and the crop ratio need a
                // chosen type, so a tap before the list arrives only shows a prompt.
                if (selectedSealType == null) {
                    showMessage(getString(R.string.seal_please_select_type));
                    return;
                }

                // The camera screen opens only when permission is granted. It receives the whole
                // type bean, and its result returns on request code 10002, which onActivityResult
                // handles.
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

                // With no rendered seal there is nothing to submit, so the user is told to take a
                // photo first.
                if (TextUtils.isEmpty(photoPath)) {
                    showMessage(getString(R.string.seal_please_take_photo));
                    return;
                }

                if(ClickThrottle.isRapidClick()){
                    return;
                }
                // The existence check is made per type key; the dialog's confirm button later
                // leads to submitSeal for a remake.
                mPresenter.checkScanSealMade(selectedSealType.getSealType());
            }
        });
    }

    @Override
    public void initView() {

        // Both grids use three columns with the same dp spacing, and each grid gets its own
        // decoration instance.
        typeAdapter = new SealTypeAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerView.setAdapter(typeAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(20.0F));
        binding.recyclerView.addItemDecoration(itemDecoration);

        colorAdapter = new SealTypeAdapter();
        binding.sealColorList.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.sealColorList.setAdapter(colorAdapter);
        binding.sealColorList.setNestedScrollingEnabled(false);

        itemDecoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(20.0F));
        binding.sealColorList.addItemDecoration(itemDecoration);

        // Fills the colour list with the type "02" set (red, blue) before any type exists, so the
        // list is not empty while types load.
        loadColorOptions("02");
    }

    @Override
    public void showSealExistsDialog() {
        // The message names the selected type's display name. Confirm goes straight to submitSeal,
        // and cancel just closes the dialog.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(R.string.seal_already_exists))
                .setMessage(getString(R.string.seal_already_exists_tips, selectedSealType.getSealName()))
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
    public void onSealTypesLoaded(List<SealTypeBean> data) {
        // Selects the first type so the placeholder and colours match a real type as soon as the
        // list appears.
        typeAdapter.setNewData(data);
        selectSealType(typeAdapter.getItem(0));
    }

    @Override
    public void submitSeal() {
        // Uploads the rendered image at photoPath, not the raw camera photo, under the selected
        // type key.
        mPresenter.submitScanSealFor(photoPath, selectedSealType.getSealType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results from either screen are ignored, leaving the current state
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        // 10002: photo taken by the camera screen, 10001: cropped result
        if (requestCode == 10002) {
            // The camera screen returns its file path under "result". The crop writes to a new
            // .png in the cache directory named by the current time in milliseconds, so each crop
            // gets its own file.
            if (data != null) {
                String imagePath = data.getStringExtra("result");

                String resultPath = CacheDirProvider.getInstance().getCachePath(mContext)
                        + File.separator + System.currentTimeMillis() + ".png";

                UCropRequest request = UCropRequest.of(Uri.fromFile(new File(imagePath)), Uri.fromFile(new File(resultPath)));
                request.withOptions(createCropOptions());
                request.start(this, 10001);
            }
        } else if (requestCode == 10001) {

            // Any failure while reading the crop output ends in the same crop-failure message. A
            // decoded bitmap goes to recognition together with the type key.
            try {
                Uri uri = UCropRequest.getOutput(data);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                if (bitmap != null) {
                    mPresenter.recognizeScanImage(bitmap, selectedSealType.getSealType());
                } else {
                    showMessage(getString(R.string.seal_crop_image_fail));
                }
            } catch (Exception e) {
                showMessage(getString(R.string.seal_crop_image_fail));
            }
        }
    }
}
