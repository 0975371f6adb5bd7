/*
 * Lets the user replace their avatar. The screen shows the cached current avatar, and the
 * toolbar's more button opens a bottom dialog. Confirming that dialog asks for camera permission
 * and then storage permission before opening a single-image gallery picker. The picker hands the
 * chosen image to startCrop, which runs a square crop screen styled by buildCropOptions. The
 * result is previewed at once and sent to the presenter for upload. showUploadedFiles saves the
 * returned file id as the new avatar, and onUploadFinished reports success and broadcasts a
 * refresh.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.widget.dialog.ImageBottomDialog;
import com.norvatro.appsign.user.mvp.model.EditHeaderModel;
import com.norvatro.appsign.user.mvp.presenter.EditHeaderPresenter;
import com.norvatro.appsign.utils.StatusBarUtil;

import app.AppHelper;
import app.ImageLoader;
import app.PermissionHelper;
import app.image.glide.GlideImageLoader;
import app.ui.contract.UploadResultView;
import app.user.binding.EditHeaderBinding;

import event.EventBusHelper;
import event.EventMessage;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import cache.UserInfoCache;

/**
 * 编辑头像
 */
@Route(path = "/my/EditHeaderActivity")
public class EditHeaderActivity extends ZTBBaseActivity<EditHeaderPresenter> implements UploadResultView {

    /**
     * Set in getContentView; initView, initListener and the picker callback all read it, so it has
     * to be inflated before they run.
     */
    private EditHeaderBinding binding;

    /**
     * 选择的图片路径
     */
    private String imagePath;

    /**
     * 获取相册权限
     */
    private void requestStoragePermission() {
        // Its only caller is the camera-granted branch of the dialog, so the album opens only when
        // both permissions are granted; a storage denial hands the permission to
        // AppHelper.checkPermission instead.
        PermissionHelper.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                openAlbum();
            }

            @Override
            public void onDenied() {
                AppHelper.checkPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
    }

    /**
     * Image loader given to the crop screen; the string-URL variant loads through the shared
     * ImageLoader with the activity's context rather than the context argument.
     */
    private class EditHeaderImageEngine implements UCropImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            ImageLoader.getInstance().displayUrl(mContext, url, imageView);
        }

        @Override
        public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {

        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = EditHeaderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new EditHeaderPresenter(new EditHeaderModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both toolbar buttons share one debounced handler, so a burst of quick taps triggers a
        // single action.
        ClickUtils.applySingleDebouncing(new View[]{binding.backImage, binding.moreImage}, this::handleToolbarClick);
    }

    /**
     * 处理工具栏按钮点击。
     */
    private void handleToolbarClick(View view) {
        // Dispatches on view id: back closes the screen, more opens the avatar source dialog, and
        // any other id does nothing.
        if (view.getId() == com.norvatro.appsign.user.R.id.ivBack) {
            finish();
        } else if (view.getId() == com.norvatro.appsign.user.R.id.ivMore) {
            showAvatarSourceDialog();
        }
    }

    private UCrop.Options buildCropOptions() {
        // Fixes a 1:1 aspect ratio so the avatar is square. Hides the bottom controls, shows the
        // frame without a grid, keeps a non-circular dimmed layer and allows zoom up to 100 times.
        // The status bar and toolbar use the picker library's black, with white toolbar widgets.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.isCropDragSmoothToCenter(false);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);
        options.withAspectRatio(1, 1);
        options.setCircleDimmedLayer(false);
        options.setShowCropGrid(false);
        options.setShowCropFrame(true);
        int color = ContextCompat.getColor(this, R.color.ps_color_black);
        options.setStatusBarColor(color);
        options.setToolbarColor(color);
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.ps_color_white));
        return options;
    }

    /**
     * 启动头像裁剪页。
     */
    private void startCrop(Fragment currentFragment, Uri source, Uri destination, ArrayList<String> dataSource,
                          int requestCode) {
        // Its parameters match the picker's crop-engine callback, so openAlbum passes it as a
        // method reference. The crop screen is started from the fragment's activity and reports
        // back to that fragment under the given request code.
        UCrop uCrop = UCrop.of(source, destination, dataSource);
        uCrop.setImageEngine(new EditHeaderImageEngine());
        uCrop.withOptions(buildCropOptions());
        uCrop.start(currentFragment.getActivity(), currentFragment, requestCode);
    }

    @Override
    public void initView() {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, false);
        // Full-screen mode lets content run under the status bar, so the 44dp header gets a top
        // margin equal to the bar height; with a 24px bar, for example, the header starts 24px
        // down, right below it.
        int statusHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(44));
        layoutParams.setMargins(0, statusHeight, 0, 0);
        binding.headerLayout.setLayoutParams(layoutParams);
        // The current avatar URL comes from the local user cache, with the default header icon as
        // placeholder.
        UserInfo userInfo = UserInfoCache.getInstance().getUserInfo(mContext);

        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, userInfo.getHeadPortrait(),
                binding.headerImage, com.norvatro.appsign.common.R.mipmap.icon_default_header);

    }

    /**
     * 打开本地相册
     */
    private void openAlbum() {
        // Opens the gallery for images only with at most one pick, Glide for thumbnails and
        // startCrop as the crop engine.
        PictureSelector.create(mContext).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader.getInstance())
                .setMaxSelectNum(1)
                .isPageStrategy(true, true)
                .setCropEngine(this::startCrop)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        // Only one selection is allowed, so the first entry is the pick; its path
                        // is kept in imagePath.
                        imagePath = result.get(0).getAvailablePath();

                        ImageLoader.getInstance().displayUrl(mContext, imagePath, binding.headerImage);
                        // The new image is previewed before the upload starts, and a loading
                        // message is shown while the presenter uploads it.
                        showLoading(getString(com.norvatro.appsign.common.R.string.uploading));
                        mPresenter.uploadHeadPortrait(imagePath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 弹出底部选择窗
     */
    private void showAvatarSourceDialog() {
        ImageBottomDialog imageBottomDialog = new ImageBottomDialog(this) {
            @Override
            public void onConfirm() {
                super.onConfirm();
                // Chains permissions: camera first, then requestStoragePermission only on grant,
                // which in turn opens the album; a denial at either step ends the chain.
                PermissionHelper.requestPermission(Manifest.permission.CAMERA, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        requestStoragePermission();
                    }

                    @Override
                    public void onDenied() {
                        AppHelper.checkPermission(EditHeaderActivity.this.mContext, Manifest.permission.CAMERA);
                    }
                });

            }
        };
        // The dialog shows the select-from-album label; the onConfirm override above is what acts
        // on it.
        imageBottomDialog.setContent(getString(com.norvatro.appsign.common.R.string.select_from_album)).show();
    }

    @Override
    public void onUploadFinished() {
        showMessage(getString(com.norvatro.appsign.user.R.string.user_head_upload_success));
        // Broadcasts a "refresh" message with no payload on the event bus, so listeners elsewhere
        // learn that the avatar changed.
        EventBusHelper.getInstance().post(new EventMessage("refresh", null));
    }

    @Override
    public void showUploadedFiles(List<UploadFileResultBean> uploadResults) {
        // Second step of the update: only the first uploaded file's id is saved as the head
        // portrait, matching the single image sent.
        mPresenter.saveHeadPortrait(uploadResults.get(0).getFileId());
    }
}
