/*
 * Collects three photos for manual organization review (a business license and the front and back
 * of an ID card), then compresses, uploads and submits them. Each upload tile opens the picker
 * while its path is empty and a preview once a photo is chosen. A delete event carrying the
 * preview tag empties that path and restores the placeholder. Submit checks all three paths and
 * compresses them on a fixed pool of 10 threads. It then passes the results to the presenter, and
 * showUploadedFiles submits the registration using the returned file ids in license, face, back
 * order.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import app.util.ClickThrottle;
import app.org.api2.UploadFilesView;
import app.org.binding.OrgRegisterManualBinding;
import event.EventMessage;
import app.ImageLoader;
import picker.ImagePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgRegisterManualModel;
import com.norvatro.appsign.org.mvp.presenter.OrgRegisterManualPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机构人工审核注册：上传营业执照和身份证照片
 */
@Route(path = "/org/OrgRegisterManualActivity")
public class OrgRegisterManualActivity extends ZTBBaseLoadingPageActivity<OrgRegisterManualPresenter>
        implements UploadFilesView {

    /**
     * Filled from intent extras by the matching Autowired injector. showUploadedFiles dereferences
     * orgInfo, so it must be present by the time files are uploaded.
     */
    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    String agreeClean;

    private OrgRegisterManualBinding binding;

    /**
     * Local paths of the chosen photos. Null or "" means nothing is chosen; onClick and submit
     * both test this with TextUtils.isEmpty, and a delete event resets a path to "".
     */
    private String businessLicensePath;
    private String facePath;
    private String backPath;


    @Override
    protected String getTitleText() {
        return getString(R.string.org_info_audit);
    }

    @Override
    protected View getContentView() {
        binding = OrgRegisterManualBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterManualPresenter(new OrgRegisterManualModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.ivUploadBusiness.setOnClickListener(this);
        binding.ivUploadFace.setOnClickListener(this);
        binding.ivUploadBack.setOnClickListener(this);
        // Submit is guarded by single-click debouncing, while the three upload tiles rely on
        // ClickThrottle.isRapidClick inside onClick.
        ClickUtils.applySingleDebouncing(binding.tvSubmit, this::submit);
        binding.tvCheckExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/org/OrgCheckExampleActivity")
                        .withInt("exampleType", 1)
                        .navigation();
            }
        });
    }

    @Override
    public void initView() {
        // Nothing is loaded before this screen can be used, so content is shown at once instead of
        // a loading page.
        showContent();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each tile follows the same pattern: rapid repeat taps are dropped, an empty path opens
        // the picker, and a set path opens the preview. The preview tags are 3 for the license, 1
        // for the face and 2 for the back, matching previewImage.
        if (v.getId() == R.id.ivUploadBusiness) { // 营业执照
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (TextUtils.isEmpty(businessLicensePath)) {
                ImagePicker.pickImage(mContext, this::onBusinessLicenseSelected);
            } else {
                previewImage(3);
            }
        } else if (v.getId() == R.id.ivUploadFace) { // 身份证正面
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (TextUtils.isEmpty(facePath)) {
                ImagePicker.pickImage(mContext, this::onFaceSelected);
            } else {
                previewImage(1);
            }
        } else if (v.getId() == R.id.ivUploadBack) { // 身份证反面
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (TextUtils.isEmpty(backPath)) {
                ImagePicker.pickImage(mContext, this::onBackSelected);
            } else {
                previewImage(2);
            }
        }
    }

    /**
     * Only the first returned path is kept, so the picker must return at least one. The chosen
     * file is then shown in the tile, with the license placeholder as the fallback image.
     */
    private void onBusinessLicenseSelected(List<String> paths) {
        businessLicensePath = paths.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, businessLicensePath,
                binding.ivUploadBusiness, R.mipmap.org_icon_upload_license_1);
    }

    private void onFaceSelected(List<String> paths) {
        facePath = paths.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, facePath,
                binding.ivUploadFace, com.norvatro.appsign.common.R.mipmap.icon_upload_face);

    }

    private void onBackSelected(List<String> paths) {
        backPath = paths.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, backPath,
                binding.ivUploadBack, com.norvatro.appsign.common.R.mipmap.icon_upload_back);

    }

    /**
     * Builds a one-item list and opens the preview at position 0 with the string tag "face",
     * "back" or "business". These are the same strings onEventBus matches on a delete event. Any
     * tag other than 1, 2 or 3 does nothing.
     */
    private void previewImage(int tag) {
        ArrayList<LocalMedia> imageList = new ArrayList<>();
        LocalMedia m = new LocalMedia();
        if (tag == 1) {
            m.setPath(facePath);
            imageList.add(m);
            ARouter.getInstance()
                    .build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "face")
                    .navigation();
        } else if (tag == 2) {
            m.setPath(backPath);
            imageList.add(m);
            ARouter.getInstance()
                    .build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "back")
                    .navigation();
        } else if (tag == 3) {
            m.setPath(businessLicensePath);
            imageList.add(m);
            ARouter.getInstance()
                    .build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "business")
                    .navigation();
        }
    }

    /**
     * Checks the photos in license, face, back order and stops at the first missing one with that
     * photo's own message. Example: with only the license chosen, the user sees the legal-front
     * prompt.
     */
    private void submit(View view) {
        if (TextUtils.isEmpty(businessLicensePath)) {
            showMessage(getString(R.string.org_please_business_license));
            return;
        }
        if (TextUtils.isEmpty(facePath)) {
            showMessage(getString(R.string.org_please_upload_legal_front));
            return;
        }
        if (TextUtils.isEmpty(backPath)) {
            showMessage(getString(R.string.org_please_upload_legal_back));
            return;
        }
        // 图片压缩
        showLoading();
        // Compression runs off the main thread on the fixed pool of size 10, the same pool
        // onDestroy cancels.
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<List<String>>() {
            @Override
            public List<String> doInBackground() {
                // Results are added in license, face, back order. onSuccess and then
                // showUploadedFiles read indexes 0, 1 and 2 as exactly that order.
                List<String> result = new ArrayList<>();
                String compressedLicensePath = OrgRegisterManualActivity.this.compress(businessLicensePath);
                String compressedFacePath = OrgRegisterManualActivity.this.compress(OrgRegisterManualActivity.this.facePath);
                String compressedBackPath = OrgRegisterManualActivity.this.compress(OrgRegisterManualActivity.this.backPath);
                result.add(compressedLicensePath);
                result.add(compressedFacePath);
                result.add(compressedBackPath);
                return result;
            }

            @Override
            public void onSuccess(List<String> list) {
                mPresenter.uploadLicenseImages(list.get(0), list.get(1), list.get(2));
            }
        });
    }

    @Override
    public void showUploadedFiles(List<UploadFileResultBean> uploadFileResultBeans) {
        // The legal person's name and ID number are sent only when isOrgLegal is "00". Any other
        // value, including null, sends "" for both; for example, "01" sends two empty strings.
        // File ids are taken from uploaded results 0, 1 and 2, in the same order as the compressed
        // paths.
        mPresenter.submitManualRegister(orgInfo.getOrgName(),
                orgInfo.getOrgCode(),
                orgInfo.getRegionCode(),
                "00".equals(orgInfo.getIsOrgLegal()) ? orgInfo.getLegalRealName() : "",
                "00".equals(orgInfo.getIsOrgLegal()) ? orgInfo.getLegalIdNumber() : "",
                orgInfo.getIsOrgLegal(),
                agreeClean,
                uploadFileResultBeans.get(0).getFileId(),
                uploadFileResultBeans.get(1).getFileId(),
                uploadFileResultBeans.get(2).getFileId()
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks in the fixed pool of 10 so pending compression work for this screen is
        // cancelled when it closes.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public boolean useEventBus() {
        // Registers this screen with EventBus so onEventBus receives delete events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // A delete event tagged "back", "face" or "business" clears that path and restores its
        // placeholder. The next tap on that tile then opens the picker again, and submit asks for
        // the photo again. Other event types and tags are ignored. For a delete event, getData
        // must be non-null.
        if ("delete".equals(event.getType())) {
            String tag = event.getData().getString("tag");
            if ("back".equals(tag)) {
                backPath = "";
                binding.ivUploadBack.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_upload_back);
            } else if ("face".equals(tag)) {
                facePath = "";
                binding.ivUploadFace.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_upload_face);
            } else if ("business".equals(tag)) {
                businessLicensePath = "";
                binding.ivUploadBusiness.setImageResource(R.mipmap.org_icon_upload_license_1);
            }
        }
    }

}
