/*
 * Collects an organisation's certification documents and submits them. These are the business
 * license and bank proof images, plus a legal-representative certificate and an optional
 * legal-seal authorisation when the legal representative is not an organisation. initData requests
 * org info, and showOrgInfo sets isOrgLegal, which decides which sections show. Apply validates
 * the inputs, CompressUploadTask compresses and uploads the files, showUploadedFiles keeps the
 * returned file ids and calls registerOrg, and showRegister handles the outcome. Preview screens
 * post "delete" events back through onEventBus to clear a chosen file.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgRegisterBean;
import com.norvatro.appsign.org.mvp.model.OrgAccountAuthModel;
import com.norvatro.appsign.org.mvp.presenter.OrgAccountAuthPresenter;

import app.ImageLoader;
import app.org.api2.OrgInfoCallbackView;
import app.org.binding.OrgAccountAuthBinding;
import app.util.ClickThrottle;
import event.EventMessage;
import router.Router;
import picker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/OrgAccountAuthActivity")
public class OrgAccountAuthActivity extends ZTBBaseLoadingPageActivity<OrgAccountAuthPresenter> implements OrgInfoCallbackView {

    /**
     * Local paths chosen through the image picker. Empty or null means nothing is chosen: apply
     * then reports the file as missing, and a tap opens the picker instead of the preview.
     */
    String bankProveFilePath;
    String licenseFilePath;
    // "01" 需要上传法人章授权文件，"00" 不需要
    String legalSealStatus = "00";
    private OrgInfoBean orgInfo;
    /**
     * True only when org info reports "01". It is set in showOrgInfo, so it stays false until org
     * info arrives.
     */
    boolean isOrgLegal;
    /**
     * File ids returned by the upload. submitManualReview reuses them, so a transfer to manual
     * review submits again without uploading again.
     */
    private String bankProveFileId, licenseFileId, legalCertificateFileId, legalSealFileId;

    OrgAccountAuthBinding binding;
    /**
     * Sent to registerOrg. Every path in this class sets "01", and showRegister opens the success
     * screen only for "00".
     */
    private String registerType = "01";

    /**
     * Filled from the "orgId" intent extra by the router's injection.
     */
    @Autowired
    String orgId;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_certificates_auth);
    }

    @Override
    public void initContract() {
        mPresenter = new OrgAccountAuthPresenter(new OrgAccountAuthModel(), this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The result arrives in showOrgInfo, which also switches the page from loading to content.
        OrgAccountAuthPresenter presenter = mPresenter;
        presenter.loadOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        // Debounced so that quick repeated taps, for example on apply, do not start duplicate
        // compress and upload tasks.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvApply, binding.tvCheckExample, binding.ivProve, binding.ivLicense}, (v) -> onViewClick(v));
        binding.switchLegal.setOnCheckedChangeListener((buttonView, isChecked) -> onLegalSealToggled(buttonView, isChecked));

        binding.tvCheckExampleLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().build("/org/OrgCheckExampleActivity").withInt("exampleType", 1).navigation();
            }
        });

        binding.legalCertificateFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String file, String createDate) {
                // The template link carries the template code, org id, current user id and the
                // validity period picked in the file view.
                String url = "https://server.example/appserver/common/getPdfTemplate?templateCode=" + file + "&orgId=" + orgId + "&userId=" + ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId() + "&validityPeriod=" + createDate;
                Router.getInstance().build("/public/PreviewPdfActivity").withString("previewUrl", url).withString("shareUrl", url).withString("title", getString(R.string.org_legal_certificate)).navigation();
            }
        });

        binding.legalSealFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String file, String createDate) {
                String url = "https://server.example/appserver/common/getPdfTemplate?templateCode=" + file + "&orgId=" + orgId + "&userId=" + ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId() + "&validityPeriod=" + createDate;
                Router.getInstance().build("/public/PreviewPdfActivity").withString("previewUrl", url).withString("shareUrl", url).withString("title", getString(R.string.org_legal_seal_file)).navigation();
            }
        });
    }

    /**
     * 视图点击监听
     */
    private void onViewClick(View v) {
        // Checks run in order: license, bank proof, certificate (only when not org legal), then
        // seal file (only when status is "01"). The first missing file shows its message and stops
        // the submit.
        if (v.getId() == R.id.tvApply) { // 提交审核
            if (TextUtils.isEmpty(licenseFilePath)) {
                showMessage(getString(R.string.org_please_business_license));
                return;
            }
            if (TextUtils.isEmpty(bankProveFilePath)) {
                showMessage(getString(R.string.org_please_bank_file));
                return;
            }
            if (!isOrgLegal && TextUtils.isEmpty(binding.legalCertificateFileView.getFilePath())) {
                showMessage(getString(R.string.org_please_legal_certificate));
                return;
            }
            if ("01".equals(legalSealStatus) && TextUtils.isEmpty(binding.legalSealFileView.getFilePath())) {
                showMessage(getString(R.string.org_please_legal_seal_file));
                return;
            }
            registerType = "01";
            showLoading();
            // Runs on a fixed pool of 10 threads. The task's onSuccess calls uploadLicenses, and
            // the upload result comes back through showUploadedFiles.
            ThreadUtils.executeByFixed(10, new CompressUploadTask(this));
        } else if (v.getId() == R.id.tvCheckExample) { // 查看示例
            Router.getInstance().build("/org/OrgCheckExampleActivity").navigation();
        } else if (v.getId() == R.id.ivProve) { // 上传、预览证明材料图片
            // A second throttle on top of the debounce, for the image slots only.
            if (ClickThrottle.isRapidClick()) return;
            // With no file chosen, a tap opens the picker; once a file is chosen, a tap previews
            // it, and the preview can send back a delete event.
            if (TextUtils.isEmpty(bankProveFilePath)) {
                ImagePicker.pickImage(mContext, data -> setProveFile(data));
            } else {
                previewFile(1);
            }
        } else if (v.getId() == R.id.ivLicense) { // 上传、预览营业执照图片
            if (ClickThrottle.isRapidClick()) return;
            if (TextUtils.isEmpty(licenseFilePath)) {
                ImagePicker.pickImage(mContext, data -> setLicenseFile(data));
            } else {
                previewFile(2);
            }
        }
    }

    /**
     * Switching on shows the seal upload view and an instruction dialog. Switching off hides the
     * view without resetting it, so a file already chosen there is skipped only because the status
     * becomes "00".
     */
    private void onLegalSealToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            legalSealStatus = "01";
            binding.legalSealFileView.setVisibility(View.VISIBLE);
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(R.string.org_legal_seal_instruction)
                    .setMessage(R.string.org_legal_seal_instruction_desc)
                    .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, null)
                    .show();
        } else {
            legalSealStatus = "00";
            binding.legalSealFileView.setVisibility(View.GONE);
        }
    }

    /**
     * 预览文件
     *
     * @param type 1证明材料 2营业执照
     */
    private void previewFile(int type) {
        // Builds a single-item list shown at position 0. The tag "prove" or "license" is the value
        // onEventBus checks when the preview deletes the file, and any other type does nothing.
        ArrayList<LocalMedia> data = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        if (type == 1) {
            media.setPath(bankProveFilePath);
            data.add(media);
            Router.getInstance().build("/public/PreviewImageActivity").withSerializable("imageList", data).withInt("position", 0).withString("tag", "prove").navigation();
        } else if (type == 2) {
            media.setPath(licenseFilePath);
            data.add(media);
            Router.getInstance().build("/public/PreviewImageActivity").withSerializable("imageList", data).withInt("position", 0).withString("tag", "license").navigation();
        }

    }

    @Override
    public void showRegister(OrgRegisterBean bean) {
        // On success, the register-type selection screen is closed before navigating. Because
        // registerType is "01" on every path here, the review screen is the target.
        if (bean.isSuccess()) {
            showMessage(getString(R.string.org_commit_success));
            com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgRegisterTypeSelectActivity.class);
            if ("00".equals(registerType)) {
                Router.getInstance().build("/org/OrgRegisterSuccessActivity").withString("orgId", orgId).navigation();
            } else {
                // orgInfo comes from showOrgInfo, so this branch needs org info to have loaded.
                Router.getInstance().build("/org/OrgAccountAuthReviewActivity").withSerializable("orgId", orgInfo.getOrgId()).navigation();
            }
            finish();
        } else {
            // A manual service status of "01" offers a transfer to manual review; any other
            // failure shows just the message with a confirm button.
            if ("01".equals(bean.getManualServiceStatus())) {
                new ZTBAlertDialog.AlertBuilder(this).setTitle(com.norvatro.appsign.common.R.string.prompt).setMessage(bean.getMessage())
                        // 转人工审批
                        .setPositiveButton(com.norvatro.appsign.common.R.string.transfer_manual_review, (dialog, which) -> submitManualReview(dialog, which))
                        .setNegativeButton(com.norvatro.appsign.common.R.string.cancel, null)
                        .show();
            } else {
                new ZTBAlertDialog.AlertBuilder(this).setTitle(com.norvatro.appsign.common.R.string.prompt).setMessage(bean.getMessage()).setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), null).show();
            }

        }
    }

    /**
     * Registers again with the ids stored by showUploadedFiles, using the same rules as that
     * method for which validity periods are sent.
     */
    private void submitManualReview(DialogInterface dialog, int which) {
        registerType = "01";
        showLoading();
        OrgAccountAuthPresenter presenter = mPresenter;
        presenter.registerOrg(
                orgId, licenseFileId, bankProveFileId, legalCertificateFileId, legalSealFileId, registerType,
                !isOrgLegal ? binding.legalCertificateFileView.getValidityPeriod() : "",
                "01".equals(legalSealStatus) ? binding.legalSealFileView.getValidityPeriod() : ""
        );
    }

    @Override
    public void showUploadedFiles(List<UploadFileResultBean> list) {
        // The list must hold at least two entries, ordered license then bank proof. The third and
        // fourth entries are optional, and their ids default to empty.
        licenseFileId = list.get(0).getFileId();
        bankProveFileId = list.get(1).getFileId();
        legalCertificateFileId = "";
        legalSealFileId = "";
        if (list.size() > 2) {
            legalCertificateFileId = list.get(2).getFileId();
        }
        if (list.size() > 3) {
            legalSealFileId = list.get(3).getFileId();
        }
        OrgAccountAuthPresenter presenter = mPresenter;
        // A validity period is sent only for a file that applies: the certificate when not org
        // legal, and the seal file when the status is "01".
        presenter.registerOrg(
                orgId, licenseFileId, bankProveFileId, legalCertificateFileId, legalSealFileId, registerType,
                !isOrgLegal ? binding.legalCertificateFileView.getValidityPeriod() : "",
                "01".equals(legalSealStatus) ? binding.legalSealFileView.getValidityPeriod() : ""
        );
    }

    private void setProveFile(List<String> result) {
        // Only the first picked path is kept.
        bankProveFilePath = result.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, bankProveFilePath, binding.ivProve, com.norvatro.appsign.org.R.mipmap.org_icon_upload_bank_prove);
    }

    private void setLicenseFile(List<String> result) {
        licenseFilePath = result.get(0);
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, licenseFilePath, binding.ivLicense, com.norvatro.appsign.org.R.mipmap.org_icon_upload_license);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Thread.MAX_PRIORITY is 10, the same size passed to executeByFixed, so this cancels tasks
        // of the pool the compress task runs on.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(Thread.MAX_PRIORITY));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // "prove" and "license" clear the stored path and restore the placeholder image, while the
        // other two tags reset their upload views.
        if ("delete".equals(event.getType())) {
            String tag = event.getData().getString("tag");
            if ("prove".equals(tag)) {
                bankProveFilePath = "";
                binding.ivProve.setImageResource(com.norvatro.appsign.org.R.mipmap.org_icon_upload_bank_prove);
            } else if ("license".equals(tag)) {
                licenseFilePath = "";
                binding.ivLicense.setImageResource(com.norvatro.appsign.org.R.mipmap.org_icon_upload_license);
            } else if ("legalCertificate".equals(tag)) {
                binding.legalCertificateFileView.reset();
            } else if ("orgLegalSealTrust".equals(tag)) {
                binding.legalSealFileView.reset();
            }
        }
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        showContent();
        this.orgInfo = orgInfo;
        // Any value other than "01", including null, counts as not org legal and reveals the
        // certificate and seal sections. For an org legal, the sections keep the visibility the
        // layout gives them.
        isOrgLegal = "01".equals(orgInfo.getIsOrgLegal());
        if (!isOrgLegal) {
            binding.llCertificate.setVisibility(View.VISIBLE);
            binding.llLegalSeal.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean useEventBus() {
        // Registers the screen on the event bus so that onEventBus receives the preview delete
        // events.
        return true;
    }

    @Override
    protected View getContentView() {
        // The binding is created here, and initListener and the other methods depend on it, so
        // this must run before them.
        binding = OrgAccountAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
