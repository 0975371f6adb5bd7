/*
 * Lets the user upload a seal image for an organization. initData asks the presenter for the
 * organization's seal types, and showSealTypes fills a three-column grid and selects the first
 * entry. Tapping the upload area opens the image picker, crops the first picked image to a square
 * PNG, decodes it and hands the bitmap to the presenter for recognition. showSealImage records the
 * resulting path. The confirm button checks that a path exists before asking the presenter whether
 * the selected seal type has already been made. The fields sealImagePath and selectedSealType are
 * the state shared by all of these steps and by the dialog callbacks.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import storage.CacheDirProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.bean.SealTypeBean;
import com.norvatro.appsign.seal.mvp.model.OrgUploadSealModel;
import com.norvatro.appsign.seal.mvp.presenter.OrgUploadSealPresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.SealTypeAdapter;
import com.norvatro.appsign.seal.mvp.view.widget.GridSpacingItemDecoration;
import com.norvatro.appsign.seal.mvp.view.widget.UCropRequest;

import app.ImageLoader;
import app.seal.binding.UploadOrgSealBinding;
import app.util.ClickThrottle;

import contract.OrgUploadSealView;

import router.Router;

import picker.ImagePicker;

import java.io.File;
import java.util.List;

/**
 * 公章印模上传
 */
@Route(path = "/seal/OrgUploadSealActivity")
public class OrgUploadSealActivity extends ZTBBaseLoadingPageActivity<OrgUploadSealPresenter> implements OrgUploadSealView {
    UploadOrgSealBinding binding;
    /**
     * Filled from the launching intent's "orgInfo" extra. initData and the click handlers call
     * getOrgId on it without a null check.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * Created in initView. initListener attaches its item click listener, so initView has to run
     * first or that call throws.
     */
    private SealTypeAdapter sealTypeAdapter;

    @Override
    public void initContract() {
        mPresenter = new OrgUploadSealPresenter(new OrgUploadSealModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadSealTypes(orgInfo.getOrgId());
    }

    @Override
    public void initListener() {
        sealTypeAdapter.setOnItemClickListener(this::onSealTypeItemClick);

        binding.uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that come too quickly, so a double tap cannot open the picker twice.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                chooseImage();
            }
        });
        binding.exampleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/seal/OrgUploadSealExampleActivity").navigation();
            }
        });
        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-path check runs before the throttle, so the prompt still appears on a
                // rapid second tap. The path is only set through showSealImage.
                if (TextUtils.isEmpty(sealImagePath)) {
                    showMessage(getString(com.norvatro.appsign.seal.R.string.seal_please_upload_seal));
                    return;
                }
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Sends the organization id together with the type code of the currently selected
                // seal type.
                mPresenter.checkSealMade(orgInfo.getOrgId(), selectedSealType.getSealType());
            }
        });
    }

    @Override
    public void initView() {
        // Shown each time initView runs. The confirm button has no listener and only dismisses the
        // dialog.
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(getString(R.string.prompt))
                .setMessage(getString(com.norvatro.appsign.seal.R.string.seal_only_support_transparent))
                .setPositiveButton(getString(R.string.confirm), null)
                .show();


        sealTypeAdapter = new SealTypeAdapter();
        // The span count of 3 matches the count given to the spacing decoration below. Both
        // spacing values are converted from dp to pixels first.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerView.setAdapter(sealTypeAdapter);
        // Stops the grid from dispatching nested scroll events to a scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                com.blankj.utilcode.util.ConvertUtils.dp2px(10.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(20.0F)));
    }

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.seal.R.string.seal_making_upload);
    }

    @Override
    protected View getContentView() {
        binding = UploadOrgSealBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showCheckFailDialog(String message) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(message)
                .setPositiveButton(getString(R.string.upload_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Goes through the same click listener as a real tap, including the
                        // rapid-click check, so the retry runs chooseImage.
                        binding.uploadLayout.performClick();
                    }
                }).setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    public void showSealRemakeDialog(String message, String imagePath) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(message)
                .setPositiveButton(getString(R.string.upload_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.uploadLayout.performClick();
                    }
                }).setNegativeButton(getString(com.norvatro.appsign.seal.R.string.seal_remake), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Submits the imagePath passed to this dialog rather than the
                        // sealImagePath field, using the currently selected type and the
                        // organization's group id.
                        mPresenter.submitSeal(imagePath, orgInfo.getOrgId(), selectedSealType.getSealType(), orgInfo.getGroupId());
                    }
                })
                .show();
    }


    private void onSealTypeItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        final SealTypeBean item = sealTypeAdapter.getItem(position);
        selectSealType(item);
    }

    /**
     * Builds crop settings: a fixed 1:1 aspect ratio, output capped at 500 by 500, and PNG
     * compression. PNG keeps the alpha channel, which JPEG would drop.
     */
    private UCropRequest.UCropOptions createCropOptions() {
        UCropRequest.UCropOptions options = new UCropRequest.UCropOptions();
        options.setHideBottomControls(true);
        options.setAspectRatio(1.0F, 1.0F);
        options.setMaxSize(500, 500);
        options.setDarkStatusBarBlack(true);
        options.setShowCropGrid(false);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setWarpCropBounds(true);
        options.setShowCropFrame(true);
        return options;
    }


    /**
     * Only the first picked path is cropped, and an empty result does nothing. The output goes to
     * <cache dir>/<current millis>.png, so each crop writes a new file.
     */
    private void startCrop(List<String> result) {
        if (result.size() > 0) {
            final String cropPath = CacheDirProvider.getInstance().getCachePath(mContext)
                    + File.separator + System.currentTimeMillis() + ".png";
            UCropRequest toObserver = UCropRequest.of(Uri.fromFile(new File(result.get(0))),
                    Uri.fromFile(new File(cropPath)));
            toObserver.withOptions(createCropOptions());
            // Request code 10001 is the only one that onActivityResult handles.
            toObserver.start(this, 10001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops and any other request codes fall through without action.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            try {
                final Uri resultUri = UCropRequest.getOutput(data);
                // A null intent, an unreadable URI or a decode error throws into the catch below.
                // Every failure therefore shows the same message as a null bitmap.
                Bitmap bitmap = MediaStore.Images.Media
                        .getBitmap(getContentResolver(), resultUri);
                if (bitmap != null) {
                    mPresenter.recognizeSealImage(bitmap);
                } else {
                    showMessage(getString(com.norvatro.appsign.seal.R.string.seal_crop_image_fail));
                }
            } catch (Exception e) {
                showMessage(getString(com.norvatro.appsign.seal.R.string.seal_crop_image_fail));
            }
        }
    }

    /**
     * Marks the given item and clears every other item whose type code differs. Items that share
     * the item's code keep their current flag. The whole list is redrawn afterwards.
     */
    private void selectSealType(SealTypeBean item) {
        item.setSelect(true);
        for (int i = 0; i < sealTypeAdapter.getData().size(); i++) {
            if (!item.getSealType().equals(sealTypeAdapter.getItem(i).getSealType())) {
                sealTypeAdapter.getItem(i).setSelect(false);
            }
        }
        sealTypeAdapter.notifyDataSetChanged();
        selectedSealType = item;
        if (TextUtils.isEmpty(sealImagePath)) {
            // The placeholder only replaces the image while no seal image is set. Type "06" gets
            // the legal placeholder and any other code gets the generic one.
            binding.sealImage.setImageResource("06".equals(item.getSealType()) ? R.mipmap.icon_seal_legal_placeholder : R.mipmap.icon_seal_placeholder);
        }
    }

    private void chooseImage() {
        ImagePicker.pickImage(mContext, result -> startCrop(result));
    }

    @Override
    public void showSealImage(String imagePath) {
        // Stored so that the confirm check and uploadSeal can use it later.
        this.sealImagePath = imagePath;
        ImageLoader.getInstance().displayUrl(mContext, sealImagePath, binding.sealImage);
    }

    @Override
    public void showSealTypes(List<SealTypeBean> data) {
        sealTypeAdapter.setNewData(data);
        // Selecting the first entry sets selectedSealType as soon as the types are shown. The
        // confirm and upload paths rely on it being set.
        selectSealType(sealTypeAdapter.getItem(0));
    }

    @Override
    public void showSealAlreadyExists() {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(com.norvatro.appsign.seal.R.string.seal_already_exists))
                .setMessage(getString(com.norvatro.appsign.seal.R.string.seal_make_fail_tips, selectedSealType.getSealName()))
                .setPositiveButton(getString(com.norvatro.appsign.seal.R.string.seal_remake), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Re-uploads by the normal path, with the stored image path and the
                        // selected type.
                        uploadSeal();
                    }
                }).setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    private String sealImagePath;

    private SealTypeBean selectedSealType;

    @Override
    public void uploadSeal() {
        mPresenter.uploadSealImage(orgInfo.getOrgId(), sealImagePath, selectedSealType.getSealType(), orgInfo.getGroupId());
    }

    @Override
    public void navigateToOrgAuth(ApplyStatusBean userApplyInfo, String from) {
        // Audit status "-1" or "01" opens the authorization update screen. Any other status, for
        // example "02", opens the review screen. Both routes receive the same orgInfo and fromType
        // extras.
        if (!"-1".equals(userApplyInfo.getAuditStatus()) && !"01".equals(userApplyInfo.getAuditStatus())) {
            Router.getInstance().build("/org/OrgUpdateAuthReviewActivity").withSerializable("orgInfo", orgInfo).withString("fromType", from).navigation();
        } else {
            Router.getInstance().build("/org/OrgUpdateAuthActivity").withSerializable("orgInfo", orgInfo).withString("fromType", from).navigation();
        }
    }
}
