/*
 * Collects an organisation's certification documents, compresses them off the main thread and
 * passes them to the presenter for upload and submission. initView reads the user id, and initData
 * asks the presenter for the organisation info. showOrgInfo then sets isOrgLegal, which together
 * with sealType decides which extra files are required, compressed and sent with validity periods.
 * Image slots are filled through the picker and cleared by "delete" events whose tag names the
 * slot. Submitting validates the paths and runs CompressCertificateTask on a ten-thread pool,
 * whose five paths go to uploadCertificates. The file ids given to showUploadedFiles go on to
 * submitCertificate, and showSaveSuccess moves on to the review screen.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import app.org.binding.UploadCertificateBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgUploadCertificateModel;
import com.norvatro.appsign.org.mvp.presenter.OrgUploadCertificatePresenter;

import app.org.api2.OrgInfoSaveView;
import app.ImageLoader;
import app.util.ClickThrottle;
import picker.ImagePicker;
import event.EventMessage;
import router.Router;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/org/OrgUploadCertificateActivity")
public class OrgUploadForeignCertificateActivity extends ZTBBaseLoadingPageActivity<OrgUploadCertificatePresenter> implements OrgInfoSaveView {
    /**
     * Filled from the "orgId" intent extra by the injector; it is used when loading info, in
     * template links, on submission and when opening the review screen.
     */
    @Autowired
    String orgId;
    /**
     * Seal trust choice: "00" while the switch is off and "01" while it is on. Only "01" makes the
     * seal file required, compressed and its validity period sent.
     */
    private String sealType = "00";
    /**
     * True when the loaded org info reports "01". While it is false the legal certificate file is
     * required, and it stays false until showOrgInfo runs.
     */
    private boolean isOrgLegal;

    /**
     * Local paths of the picked images. An empty or null path means nothing is picked, so a tap on
     * that slot opens the picker instead of the preview.
     */
    private String businessLicensePath, faceImagePath, backImagePath;
    private UploadCertificateBinding binding;
    /**
     * Set in initView and placed into template preview URLs.
     */
    private String userId;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_certificates_auth);
    }

    @Override
    public void showUploadedFiles(List<UploadFileResultBean> uploadFileResult) {
        String legalSeal = "";
        String legalSealTrust = "";
        // Optional entries are read only when present. With exactly four results, legalSeal takes
        // the id at index 3 and legalSealTrust stays empty.
        if (uploadFileResult.size() > 3) {
            legalSeal = uploadFileResult.get(3).getFileId();
        }
        if (uploadFileResult.size() > 4) {
            legalSealTrust = uploadFileResult.get(4).getFileId();
        }
        String licenseId = uploadFileResult.get(0).getFileId();
        String idCardFrontId = uploadFileResult.get(1).getFileId();
        String idCardBackId = uploadFileResult.get(2).getFileId();
        // Validity periods are sent only for files that were required: the certificate period when
        // isOrgLegal is false and the seal period when sealType is "01". Otherwise they are empty.
        String legalCertificateValidityPeriod = !isOrgLegal ? binding.legalCertificateFileView.getValidityPeriod() : "";
        String legalSealTrustValidityPeriod = "01".equals(sealType) ? binding.legalSealFileView.getValidityPeriod() : "";
        mPresenter.submitCertificate(orgId, licenseId, idCardFrontId, idCardBackId, legalSeal, legalSealTrust, legalCertificateValidityPeriod, legalSealTrustValidityPeriod);
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        showContent();
        // Only the not-legal case changes visibility here, showing the certificate area and the
        // seal switch area.
        isOrgLegal = "01".equals(orgInfo.getIsOrgLegal());
        if (!isOrgLegal) {
            binding.llCertificate.setVisibility(View.VISIBLE);
            binding.llLegalSeal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSaveSuccess() {
        showMessage(R.string.org_commit_success);
        // Opens the review screen for the same org, then closes the registration guide and this
        // screen, so neither stays on the back stack.
        Router.getInstance()
                .build("/org/OrgUploadForeignCertificationReviewActivity")
                .withString("orgId", orgId)
                .navigation();
        ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
        finish();
    }

    @Override
    protected View getContentView() {
        // The binding is created here and used by every other method, so the view must exist
        // before listeners or results touch it.
        binding = UploadCertificateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUploadCertificatePresenter(new OrgUploadCertificateModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        binding.ivUploadBusiness.setOnClickListener(this);
        binding.ivUploadFace.setOnClickListener(this);
        binding.ivUploadBack.setOnClickListener(this);
        // Debounced so a quick double tap does not start two compression tasks.
        ClickUtils.applySingleDebouncing(binding.tvSubmit, view -> submitCertificates(view));
        binding.switchLegal.setOnCheckedChangeListener((buttonView, isChecked) -> onSealCheckedChanged(buttonView, isChecked));

        // Both template listeners build the same preview URL from the template code, orgId, userId
        // and the chosen validity period, and differ only in the title. userId is read at tap
        // time, so initView must already have set it.
        binding.legalCertificateFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                String previewUrl = "https://api.example/app-server/common/getPdfTemplate?templateCode=" + templateCode
                        + "&orgId=" + orgId + "&userId=" + userId + "&validityPeriod=" + validityPeriod;
                Router.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", previewUrl)
                        .withString("shareUrl", previewUrl)
                        .withString("title", getString(R.string.org_legal_certificate))
                        .navigation();
            }
        });

        binding.legalSealFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                String previewUrl = "https://api.example/app-server/common/getPdfTemplate?templateCode=" + templateCode
                        + "&orgId=" + orgId + "&userId=" + userId + "&validityPeriod=" + validityPeriod;
                Router.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", previewUrl)
                        .withString("shareUrl", previewUrl)
                        .withString("title", getString(R.string.org_legal_seal_file))
                        .navigation();
            }
        });
    }

    @Override
    public void initView() {
        // Must be set before any template download, because the download URL carries it.
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
    }

    /**
     * 提交证件
     */
    private void submitCertificates(View view) {
        // The checks run in this order and only the first missing item is reported. For example,
        // with a license picked, isOrgLegal false and no certificate file, the foreign legal
        // certificate message shows even if the ID photos are also missing.
        if (TextUtils.isEmpty(businessLicensePath)) {
            showMessage(R.string.org_upload_license_1);
        } else if (!isOrgLegal && TextUtils.isEmpty(binding.legalCertificateFileView.getFilePath())) {
            showMessage(R.string.org_please_legal_certificate_foreign);
        } else if ("01".equals(sealType) && TextUtils.isEmpty(binding.legalSealFileView.getFilePath())) {
            showMessage(R.string.org_please_legal_seal_file);
        } else if (TextUtils.isEmpty(faceImagePath)) {
            showMessage(getString(R.string.org_please_upload_legal_front));
        } else if (TextUtils.isEmpty(backImagePath)) {
            showMessage(getString(R.string.org_please_upload_legal_back));
        } else {
            // Compression runs on the fixed pool of ten, the same pool that onDestroy cancels.
            showLoading();
            ThreadUtils.executeByFixed(10, new CompressCertificateTask(this));
        }
    }

    /**
     * 是否使用印章信任服务
     */
    private void onSealCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chosen type is read later by submitCertificates, the compression task and
        // showUploadedFiles. Turning the switch on also shows the seal file slot and an
        // explanation dialog whose confirm button has no action.
        if (isChecked) {//opened
            sealType = "01";
            binding.legalSealFileView.setVisibility(View.VISIBLE);
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(R.string.org_legal_seal_instruction)
                    .setMessage(R.string.org_legal_seal_instruction_desc)
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), null)
                    .show();
        } else {
            sealType = "00";
            // Switching off only hides the slot. A file already chosen there is no longer
            // validated or sent, because sealType is "00".
            binding.legalSealFileView.setVisibility(View.GONE);
        }
    }

    /**
     * 选择营业执照
     */
    private void onBusinessLicensePicked(List mediaList) {
        // Takes the first picked item as a String path. The list must be non-empty and its first
        // item must be a String, or the cast fails.
        businessLicensePath = (String) mediaList.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, businessLicensePath, binding.ivUploadBusiness, R.mipmap.org_icon_upload_license_1);
    }

    /**
     * 选择法人代表正面照
     */
    private void onFacePicked(List mediaList) {
        // Same contract as onBusinessLicensePicked, for the ID front slot.
        faceImagePath = (String) mediaList.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, faceImagePath, binding.ivUploadFace, com.norvatro.appsign.common.R.mipmap.icon_upload_face);
    }

    /**
     * 选择法人代表反面照
     */
    private void onBackPicked(List mediaList) {
        // Same contract as onBusinessLicensePicked, for the ID back slot.
        backImagePath = (String) mediaList.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, backImagePath, binding.ivUploadBack, com.norvatro.appsign.common.R.mipmap.icon_upload_back);
    }

    /**
     * 预览图片
     * @param type 1：法人代表正面照 2：法人代表反面照 3：营业执照
     */
    private void previewImage(int type) {
        // Builds a one-item list for the preview screen. The tag sent with it matches a tag that
        // onEventBus clears on "delete", and type values other than 1, 2 and 3 do nothing.
        ArrayList<LocalMedia> imageList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        if (type == 1) {
            media.setPath(faceImagePath);
            imageList.add(media);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "face")
                    .navigation();
        } else if (type == 2) {
            media.setPath(backImagePath);
            imageList.add(media);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "back")
                    .navigation();
        } else if (type == 3) {
            media.setPath(businessLicensePath);
            imageList.add(media);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "business")
                    .navigation();
        }
    }

    @Override
    public void onClick(View v) {
        // Each upload slot first drops rapid repeat taps, then opens the picker when its path is
        // empty, or otherwise previews the current image.
        super.onClick(v);
        if (v.getId() == R.id.ivUploadBusiness) {
            boolean isQuickClick = ClickThrottle.isRapidClick();
            if (!isQuickClick) {
                if (TextUtils.isEmpty(businessLicensePath)) {
                    ImagePicker.pickImage(mContext, mediaList -> onBusinessLicensePicked(mediaList));
                } else {
                    previewImage(3);
                }
            }
        } else if (v.getId() == R.id.ivUploadFace) {
            boolean isQuickClick = ClickThrottle.isRapidClick();
            if (!isQuickClick) {
                if (TextUtils.isEmpty(faceImagePath)) {
                    ImagePicker.pickImage(mContext, (mediaList) -> onFacePicked(mediaList));
                } else {
                    previewImage(1);
                }
            }
        } else if (v.getId() == R.id.ivUploadBack) {
            boolean isQuickClick = ClickThrottle.isRapidClick();
            if (!isQuickClick) {
                if (TextUtils.isEmpty(backImagePath)) {
                    ImagePicker.pickImage(mContext, mediaList -> onBackPicked(mediaList));
                } else {
                    previewImage(2);
                }
            }
        }

        // This listener is set again on every click that reaches this method, and opens the
        // example screen with exampleType 1.
        binding.tvCheckExampleLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/org/OrgCheckExampleActivity")
                        .withInt("exampleType", 1)
                        .navigation();
            }
        });
    }

    /**
     * Static, and holds the activity only through owner. doInBackground reads owner's fields
     * directly from the pool thread.
     */
    private static class CompressCertificateTask extends ThreadUtils.SimpleTask<List<String>> {
        final OrgUploadForeignCertificateActivity owner;

        CompressCertificateTask(OrgUploadForeignCertificateActivity activity) {
            owner = activity;
        }

        @Override
        public List<String> doInBackground() throws Throwable {
            // Always returns five paths in a fixed order: license, ID front, ID back, legal
            // certificate, seal trust file. The last two are empty strings when not required, so
            // onSuccess can index without size checks.
            List<String> resultFilePathList = new ArrayList<>();
            String licensePathResult = owner.compress(owner.businessLicensePath);
            String idCardFrontPathResult = owner.compress(owner.faceImagePath);
            String idCardBackPathResult = owner.compress(owner.backImagePath);
            String legalFile = "";
            String legalSealTrustFile = "";
            if (!owner.isOrgLegal) {
                legalFile = owner.compress(owner.binding.legalCertificateFileView.getFilePath());
            }
            if ("01".equals(owner.sealType)) {
                //印章信任服务必须上传法人授权委托书
                legalSealTrustFile = owner.compress(owner.binding.legalSealFileView.getFilePath());
            }

            resultFilePathList.add(licensePathResult);
            resultFilePathList.add(idCardFrontPathResult);
            resultFilePathList.add(idCardBackPathResult);
            resultFilePathList.add(legalFile);
            resultFilePathList.add(legalSealTrustFile);
            return resultFilePathList;
        }

        @Override
        public void onSuccess(List<String> result) {
            // Passes the five paths by position, and showUploadedFiles reads the resulting ids by
            // the same positions.
            owner.mPresenter.uploadCertificates(
                    result.get(0),
                    result.get(1),
                    result.get(2),
                    result.get(3),
                    result.get(4));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels work on the same ten-thread pool used at submit, so a compression still pending
        // is dropped together with the screen.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    /**
     * Runs on the main thread, so it can update views. Only "delete" events act, and their tag
     * picks which slot to reset: the three image slots clear their path and restore the upload
     * icon, while the two file views clear their file.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventBus(EventMessage messageEvent) {
        if ("delete".equals(messageEvent.getAction())) {
            String tag = messageEvent.getData().getString("tag");
            if ("back".equals(tag)) {
                backImagePath = "";
                binding.ivUploadBack.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_upload_back);
            } else if ("face".equals(tag)) {
                faceImagePath = "";
                binding.ivUploadFace.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_upload_face);
            } else if ("business".equals(tag)) {
                businessLicensePath = "";
                binding.ivUploadBusiness.setImageResource(R.mipmap.org_icon_upload_license_1);
            } else if ("legalCertificate".equals(tag)) {
                binding.legalCertificateFileView.clearFile();
            } else if ("orgLegalSealTrust".equals(tag)) {
                binding.legalSealFileView.clearFile();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
