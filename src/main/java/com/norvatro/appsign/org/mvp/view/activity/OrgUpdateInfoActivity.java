/*
 * Lets the user edit an organization's name and licence, optionally with new legal-representative
 * details, and submit the change. initView fills the form from the injected orgInfo. The switch
 * toggles legalRepType and whether the name, ID and ID-photo inputs are required. onSubmit
 * validates the form, compresses the chosen images off the main thread and asks the presenter to
 * upload them. showUploadedFiles stores the returned file IDs and sends the update.
 * showRegisterResult then closes the flow, opens the review page, or offers manual review. Preview
 * screens report deletions back through the EventBus handler, which clears the matching path.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import app.org.binding.UpdateInfoBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgRegisterBean;
import com.norvatro.appsign.org.mvp.model.OrgUpdateInfoModel;
import com.norvatro.appsign.org.mvp.presenter.OrgUpdateInfoPresenter;

import app.org.api2.OrgRegisterUploadView;

import app.util.ClickThrottle;
import password.mask.PasswordMaskTransformation;
import app.ImageLoader;

import picker.ImagePicker;

import event.EventMessage;

import router.Router;

import com.norvatro.appsign.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/OrgUpdateInfoActivity")
public class OrgUpdateInfoActivity extends ZTBBaseLoadingPageActivity<OrgUpdateInfoPresenter> implements OrgRegisterUploadView {

    private UpdateInfoBinding binding;

    @Autowired
    OrgInfoBean orgInfo;

    /* 组织类别 */
    private String orgCategory;
    /**
     * Local path of the chosen licence image. Empty means none picked: a tap then opens the picker
     * instead of the preview, and submit is blocked.
     */
    private String licensePath = "";
    private String licenseHint;
    private String legalNameHint;
    private String legalIdHint;

    /* 正面 */
    private String legalFacePath = "";
    /* 反面 */
    private String legalBackPath = "";

    /* 法定代表人类型 */
    private String legalRepType = "00";

    // 营业执照文件ID
    private String licenseFileId = "";
    /* 身份证正面文件ID */
    private String legalFaceFileId = "";
    /* 身份证反面文件ID */
    private String legalBackFileId = "";

    /* 营业执照上传的占位图标 */
    private int licensePlaceholderRes = R.mipmap.org_icon_upload_license;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_info_modify);
    }

    @Override
    public void initData() {
        // no op.
    }

    @Override
    public void showRegisterResult(OrgRegisterBean bean) {
        if (bean.isSuccess()) {
            // On success, type "01" organizations are sent on to the review page. Others just
            // close the update flow, in both cases after the dialog is confirmed.
            if ("01".equals(orgCategory)) {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(bean.getMessage())
                        .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), this::onReviewRedirect)
                        .show();
            } else {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(bean.getMessage())
                        .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), this::onUpdateDialogClose)
                        .show();
            }
        } else {
            // A failure flagged with manual-service status "01" offers to resubmit for manual
            // review. Any other failure only shows the message.
            if ("01".equals(bean.getManualServiceStatus())) { // 提示转人工
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(bean.getMessage())
                        .setPositiveButton(com.norvatro.appsign.common.R.string.transfer_manual_review, this::onTransferReviewConfirm)
                        .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                        .show();
            } else {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(bean.getMessage())
                        .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), null)
                        .show();
            }
        }
    }

    private void onTransferReviewConfirm(DialogInterface dialog, int which) {
        // Resends the update with the file IDs stored by the earlier upload, so no image is
        // uploaded again. The last argument is fixed at "01" here.
        showLoading();
        mPresenter.updateOrgInfo(orgInfo.getOrgId(),
                binding.etOrgName.getText().toString().trim(),
                "01".equals(legalRepType) ? binding.etName.getText().toString().trim() : null,
                "01".equals(legalRepType) ? binding.etIdNumber.getText().toString().trim().toUpperCase() : null,
                licenseFileId, legalRepType, legalFaceFileId, legalBackFileId, "01");
    }

    private void onReviewRedirect(DialogInterface dialog, int which) {
        // 关闭修改流程页面并跳转审核页面
        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgUpdateNoticeActivity.class);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgUpdateSpecialTipsActivity.class);
        finish();
        Router.getInstance().build("/org/OrgUpdateReviewActivity")
                .withSerializable("orgInfo", orgInfo).navigation();
    }

    private void onUpdateDialogClose(DialogInterface dialog, int which) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgUpdateNoticeActivity.class);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgUpdateSpecialTipsActivity.class);
        finish();
    }

    @Override
    public void showUploadedFiles(List<UploadFileResultBean> uploadFileResults) {
        // Results follow the face, back, licence order given to uploadOrgFiles. A single result is
        // read as the licence; otherwise index 0 is the face, 1 the back and 2 the licence.
        if (uploadFileResults.size() == 1) {
            licenseFileId = uploadFileResults.get(0).getFileId();
        } else {
            licenseFileId = uploadFileResults.get(2).getFileId();
        }

        if (uploadFileResults.size() > 1) {
            legalFaceFileId = uploadFileResults.get(0).getFileId();
            legalBackFileId = uploadFileResults.get(1).getFileId();
        }

        // Recomputed from orgInfo, as in initView, so the category is set before
        // showRegisterResult reads it.
        if ("01".equals(orgInfo.getOrgType())) {
            orgCategory = "01";
        } else {
            orgCategory = "00";
        }

        // The org name and ID number go through StringUtils.normalizeBrackets before being sent;
        // the ID number is also upper-cased.
        String orgName = StringUtils.normalizeBrackets(binding.etOrgName.getText().toString().trim());

        mPresenter.updateOrgInfo(
                orgInfo.getOrgId(), orgName,
                "01".equals(legalRepType) ? binding.etName.getText().toString().trim() : null,
                "01".equals(legalRepType) ? StringUtils.normalizeBrackets(binding.etIdNumber.getText().toString().trim().toUpperCase()) : null,
                licenseFileId, legalRepType, legalFaceFileId, legalBackFileId,
                orgCategory);
    }

    @Override
    protected View getContentView() {
        binding = UpdateInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUpdateInfoPresenter(new OrgUpdateInfoModel(), this);
    }

    @Override
    public void initListener() {
        // The image taps are throttled with ClickThrottle, while submit uses the debounce helper.
        binding.ivLegalFace.setOnClickListener(this::onFaceClick);
        binding.ivLegalBack.setOnClickListener(this::onBackClick);
        binding.ivLicense.setOnClickListener(this::onLicenseClick);
        binding.switchLegal.setOnCheckedChangeListener(this::onLegalToggle);
        ClickUtils.applySingleDebouncing(binding.tvApply, this::onSubmit);
    }

    @Override
    public void initView() {
        showContent();
        // The ID number is shown masked, including the prefilled value from orgInfo.
        binding.etIdNumber.setTransformationMethod(new PasswordMaskTransformation());
        binding.etOrgName.setText(orgInfo.getOrgName());
        binding.tvOrgCode.setText(orgInfo.getOrgCode());
        licenseHint = getString(R.string.org_please_business_license);
        legalNameHint = getString(R.string.org_input_legal_name);
        legalIdHint = getString(R.string.org_input_legal_id);

        // Type "01" changes the licence placeholder, turns the submit label into a review
        // submission and uses a different org-code label.
        if ("01".equals(orgInfo.getOrgType())) {
            orgCategory = "01";
            licensePlaceholderRes = R.mipmap.org_icon_upload_license_1;
            binding.ivLicense.setImageResource(licensePlaceholderRes);
            binding.tvApply.setText(R.string.org_submit_review);
            binding.tvOrgCodeName.setText(R.string.org_code_foreign);
        } else {
            orgCategory = "00";
            binding.tvOrgCodeName.setText(R.string.org_code_or);
        }

        // 默认法定代表人信息不可编辑
        binding.etName.setText(orgInfo.getLegalRealName());
        binding.etIdNumber.setText(orgInfo.getLegalIdNumber());
        binding.etName.setEnabled(false);
        binding.etIdNumber.setEnabled(false);
    }

    private void onSubmit(View view) {
        // 前置判断
        if (TextUtils.isEmpty(binding.etOrgName.getText().toString().trim())) {
            showMessage(getString(R.string.org_input_name));
            return;
        }

        // 未上传营业执照
        if (TextUtils.isEmpty(licensePath)) {
            showMessage(licenseHint);
            return;
        }

        // 勾选法定代表人授权，则需填写法定代表人/负责人姓名和证件号码、上传身份证照片
        if ("01".equals(legalRepType)) {
            if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
                showMessage(legalNameHint);
                return;
            }

            if (TextUtils.isEmpty(binding.etIdNumber.getText().toString().trim())) {
                showMessage(legalIdHint);
                return;
            }

            if (TextUtils.isEmpty(legalFacePath)) {
                showMessage(getString(R.string.org_please_upload_legal_front));
                return;
            }

            if (TextUtils.isEmpty(legalBackPath)) {
                showMessage(getString(R.string.org_please_upload_legal_back));
                return;
            }
        }

        // 提交申请  -- 1、先压缩； 2、上传；3、再提交
        showLoading();
        // Compression runs on a background pool at max priority; onDestroy cancels that same pool.
        ThreadUtils.executeByFixed(Thread.MAX_PRIORITY, new ThreadUtils.SimpleTask<List<String>>() {

            @Override
            public List<String> doInBackground() throws Throwable {
                // Always returns three entries in face, back, licence order. For example, with
                // legalRepType "00" the list is ["", "", compressed licence path].
                List<String> paths = new ArrayList<>();
                String faceOut = "";
                String backOut = "";
                String licenseOut = "";

                if ("01".equals(legalRepType)) {
                    faceOut = compress(legalFacePath);
                    backOut = compress(legalBackPath);
                }

                licenseOut = compress(licensePath);
                paths.add(faceOut);
                paths.add(backOut);
                paths.add(licenseOut);
                return paths;
            }

            @Override
            public void onSuccess(List<String> paths) {
                // ThreadUtils delivers onSuccess on the main thread; the loading view started
                // before compression stays up until a result arrives.
                mPresenter.uploadOrgFiles(paths.get(0), paths.get(1), paths.get(2));
            }
        });
    }

    private void onLegalToggle(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on clears the prefilled name and ID so the new representative's
        // details must be typed in.
        if (isChecked) {
            legalRepType = "01";
            binding.llLegalFile.setVisibility(View.VISIBLE);
            binding.etName.setText("");
            binding.etIdNumber.setText("");
            binding.etName.setEnabled(true);
            binding.etIdNumber.setEnabled(true);
        } else {
            // Turning the switch off hides the photo area and restores orgInfo's values. Picked
            // photo paths are kept but are not compressed while the type is "00".
            legalRepType = "00";
            binding.llLegalFile.setVisibility(View.GONE);
            // 恢复默认法定代表人信息
            binding.etName.setText(orgInfo.getLegalRealName());
            binding.etIdNumber.setText(orgInfo.getLegalIdNumber());
            binding.etName.setEnabled(false);
            binding.etIdNumber.setEnabled(false);
        }

    }

    private void onLicenseClick(View view) {
        if (ClickThrottle.isRapidClick()) return;
        // With no licence picked, a tap opens the picker; otherwise it opens the preview, where
        // the image can be deleted.
        if (TextUtils.isEmpty(licensePath)) {
            ToastUtils.cancel();
            ImagePicker.pickImage(mContext, this::onLicensePicked);
        } else {
            previewImage(3);
        }
    }

    private void onLicensePicked(List<String> paths) {
        // Only the first picked path is used.
        licensePath = paths.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, licensePath, binding.ivLicense, licensePlaceholderRes);
    }

    private void onBackClick(View view) {
        if (ClickThrottle.isRapidClick()) return;
        if (TextUtils.isEmpty(legalBackPath)) {
            ImagePicker.pickImage(mContext, this::onBackPicked);
        } else {
            previewImage(2);
        }
    }

    private void onBackPicked(List<String> paths) {
        // Only the first picked path is used; the back-photo placeholder is shown while the image
        // loads or if it fails.
        legalBackPath = paths.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, legalBackPath, binding.ivLegalBack, com.norvatro.appsign.common.R.mipmap.icon_upload_back);
    }

    private void onFaceClick(View view) {
        if (ClickThrottle.isRapidClick()) return;
        if (TextUtils.isEmpty(legalFacePath)) {
            ImagePicker.pickImage(mContext, this::onFacePicked);
        } else {
            previewImage(1);
        }
    }

    private void onFacePicked(List<String> paths) {
        // Only the first picked path is used; the front-photo placeholder is shown while the image
        // loads or if it fails.
        legalFacePath = paths.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, legalFacePath, binding.ivLegalFace, com.norvatro.appsign.common.R.mipmap.icon_upload_face);
    }

    /**
     * 预览图片
     *
     * @param position 3: 营业执照 ， 2: 反面 ， 其他: 正面
     */
    private void previewImage(int position) {
        // Each preview holds one image at position 0. The "license", "back" and "face" tags are
        // the values onEventBus matches when the preview reports a deletion.
        ArrayList<LocalMedia> medias = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        if (position == 3) { // 营业执照的
            media.setPath(licensePath);
            medias.add(media);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", medias)
                    .withInt("position", 0)
                    .withString("tag", "license")
                    .navigation();
        } else if (position == 2) {
            media.setPath(legalBackPath);
            medias.add(media);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", medias)
                    .withInt("position", 0)
                    .withString("tag", "back")
                    .navigation();
        } else {
            media.setPath(legalFacePath);
            medias.add(media);
            Router.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", medias)
                    .withInt("position", 0)
                    .withString("tag", "face")
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the fixed pool stops pending compression tasks so that onSuccess does not
        // call the presenter after the screen is gone.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(Thread.MAX_PRIORITY));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // Only "delete" events act. Each one empties the matching path and restores its
        // placeholder, so the next tap opens the picker again.
        if ("delete".equals(message.getType())) {
            String tag = message.getData().getString("tag");
            if ("license".equals(tag)) {
                licensePath = "";
                binding.ivLicense.setImageResource(licensePlaceholderRes);
            } else if ("back".equals(tag)) {
                legalBackPath = "";
                binding.ivLegalBack.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_upload_back);
            } else {
                legalFacePath = "";
                binding.ivLegalFace.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_upload_face);
            }
        }
    }
}
