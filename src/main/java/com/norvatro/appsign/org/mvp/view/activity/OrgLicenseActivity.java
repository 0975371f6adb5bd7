/*
 * Shows an organization's business-license image and, when canEdit is set, lets the user replace
 * and upload it. initData shows the injected url. From then on imageUrl follows whatever image is
 * on screen: the gallery picker sets it, a "delete" event clears it, and it is compared with url
 * to tell whether anything changed. Submitting runs OrgLicenseCompressTask on a pool of ten
 * threads, which hands a compressed path to the presenter for upload. showUploadedFiles keeps the
 * first upload result, and showUploadEmpty then takes its file URL as the new baseline.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import app.org.binding.OrgLicenseBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgLicenseModel;
import com.norvatro.appsign.org.mvp.presenter.OrgLicensePresenter;

import app.org.api2.UploadView;

import com.luck.picture.lib.config.SelectMimeType;

import java.util.ArrayList;
import java.util.List;

import app.AppHelper;
import app.ImageLoader;
import app.PermissionHelper;
import app.image.glide.GlideImageLoader;
import app.util.ClickThrottle;
import app.util.MediaFileUtil;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import router.Router;

import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单位营业执照
 */
@Route(path = "/org/OrgLicenseActivity")
public class OrgLicenseActivity extends ZTBBaseLoadingPageActivity<OrgLicensePresenter> implements UploadView {

    private OrgLicenseBinding binding;
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * URL of the stored license; also the baseline that onUploadClick compares imageUrl against,
     * updated after an upload.
     */
    @Autowired
    String url;
    @Autowired
    boolean canEdit;
    /**
     * Path or URL of the image on screen: the original url, a picked file, a compressed cache
     * copy, or empty after deletion. Package-private so OrgLicenseCompressTask can read it.
     */
    String imageUrl;
    /**
     * First entry of the last upload result, read later by showUploadEmpty for the new file URL.
     */
    private UploadFileResultBean uploadResult;

    @Override
    public void initContract() {
        mPresenter = new OrgLicensePresenter(new OrgLicenseModel(), this);
    }

    @Override
    public void initView() {
//        限制图片最大高度
        binding.ivLicense.setMaxHeight((int) (ScreenUtils.getScreenHeight() * 0.7));
        // Submit is made visible only when editing is allowed; otherwise it keeps the visibility
        // set by the layout.
        if (canEdit) {
            binding.tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        showContent();
        // No change is pending at start: imageUrl equals url until the user picks or deletes an
        // image.
        imageUrl = url;
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, imageUrl,
                binding.ivLicense, com.norvatro.appsign.common.R.mipmap.org_icon_license_placeholder);
    }

    @Override
    public void initListener() {
        binding.ivLicense.setOnClickListener(this::onImageClick);
        ClickUtils.applySingleDebouncing(binding.tvSubmit, this::onUploadClick);
    }

    private void onImageClick(View v) {
        if (!ClickThrottle.isRapidClick()) {
            // With an image present, a tap previews it and hides the delete action unless editing
            // is allowed; with none, a tap opens the picker, but only in edit mode.
            if (!TextUtils.isEmpty(imageUrl)) {
                ArrayList<LocalMedia> images = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                media.setPath(imageUrl);
                images.add(media);
                Router.getInstance().build("/public/PreviewImageActivity").withSerializable("imageList", images)
                        .withInt("position", 0)
                        .withBoolean("hideDelete", !canEdit)
                        .navigation();
            } else {
                if (canEdit) {
                    requestPermissionAndPick();
                }
            }

        }
    }

    private void onUploadClick(View v) {
        // Upload is refused with no image, or when imageUrl still equals url, meaning the image
        // shown is the one already stored.
        if (TextUtils.isEmpty(imageUrl)) {
            showMessage(getString(R.string.org_select_business_license));
            return;
        }

        if (imageUrl.equals(url)) {
            showMessage(getString(R.string.org_not_replaced));
            return;
        }
        showLoading();
        // Compression runs off the UI thread in the fixed pool of size 10 that onDestroy cancels;
        // the task's result goes straight to the presenter's upload.
        ThreadUtils.executeByFixed(10, new OrgLicenseCompressTask(this));
    }

    private void requestPermissionAndPick() {
        PermissionHelper.requestPermission("android.permission.READ_EXTERNAL_STORAGE", new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // The gallery shows images only and allows one selection; onResult reads only the
                // first item.
                PictureSelector.create(OrgLicenseActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageLoader.getInstance())
                        .isPageStrategy(true, true)
                        .setMaxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                String path = result.get(0).getRealPath();
                                if (!TextUtils.isEmpty(path)) {
                                    // Files over 1536 * 1024 = 1,572,864 bytes are compressed into
                                    // a new cache file named by the current time. A 2,000,000-byte
                                    // photo becomes a .jpeg under the cache folder, and that path
                                    // becomes imageUrl; a 1,000,000-byte photo is used where it
                                    // is.
                                    if (FileUtils.getFileByPath(path).length() > 1536 * 1024L) {
                                        imageUrl = MediaFileUtil.getExternalCachePath(mContext) + "cache/" + TimeUtils.getNowString() + ".jpeg";
                                        MediaFileUtil.compressImageToFile(path, 1536, imageUrl);
                                    } else {
                                        imageUrl = path;
                                    }
                                    ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, imageUrl,
                                            binding.ivLicense, com.norvatro.appsign.common.R.mipmap.org_icon_license_placeholder);
                                } else {
                                    // An empty real path means the picked file could not be
                                    // resolved, and imageUrl keeps its earlier value.
                                    showMessage(getString(R.string.org_image_lost));
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onDenied() {
                AppHelper.checkPermission(mContext, "android.permission.READ_EXTERNAL_STORAGE");
            }
        });
    }

    @Override
    public void showUploadedFiles(List<UploadFileResultBean> list) {
        // Reads the first uploaded file, so list must not be empty. Its file id goes to
        // checkAuthExpired together with orgInfo, and the whole entry is kept for showUploadEmpty.
        mPresenter.checkAuthExpired(orgInfo, list.get(0).getFileId());
        uploadResult = list.get(0);
    }

    @Override
    public void showUploadEmpty() {
        // url and imageUrl are set together to the uploaded URL, so a second submit without a
        // change reports that nothing was replaced.
        imageUrl = url = uploadResult.getFileUrl();
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, imageUrl,
                binding.ivLicense, com.norvatro.appsign.common.R.mipmap.org_icon_license_placeholder);
        showMessage(getString(com.norvatro.appsign.common.R.string.upload_success));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_business_license);
    }

    @Override
    protected View getContentView() {
        binding = OrgLicenseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the same fixed pool of 10 that onUploadClick uses, so a compression still queued
        // or running is cancelled along with the page.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // A "delete" event clears imageUrl and restores the placeholder, so a later tap opens the
        // picker and submit asks for an image.
        if ("delete".equals(message.getType())) {
            imageUrl = "";
            binding.ivLicense.setImageResource(com.norvatro.appsign.common.R.mipmap.org_icon_license_placeholder);
        }
    }
}
