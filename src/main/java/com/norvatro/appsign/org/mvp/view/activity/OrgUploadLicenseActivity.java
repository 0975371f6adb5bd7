/*
 * Collects a legal certificate file, and optionally a legal seal file, for one organization and
 * submits them for authentication through the presenter. Org info is loaded by orgId on start and
 * kept for template links and submissions. A submit tap validates the chosen files, runs compress
 * on them in a background pool and has the presenter upload them; showUploadedFiles then passes
 * the returned file ids to submitLicense. showOrgRegister handles the result: success moves on to
 * the review or success screen, while a failure flagged for manual service can resubmit the same
 * file ids as a manual review. sealFlag, submitType and the stored file ids are the state shared
 * between these steps.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import app.org.binding.UploadLicenseBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgRegisterBean;
import com.norvatro.appsign.org.mvp.model.OrgUploadLicenseModel;
import com.norvatro.appsign.org.mvp.presenter.OrgUploadLicensePresenter;

import app.org.api2.OrgInfoRegisterView;

import event.EventMessage;

import router.Router;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/OrgUploadLicenseActivity")
public class OrgUploadLicenseActivity extends ZTBBaseLoadingPageActivity<OrgUploadLicensePresenter> implements
    OrgInfoRegisterView{
    private UploadLicenseBinding binding;
    private OrgInfoBean orgInfo;
    private String userId;
    /**
     * Set from the orgId extra by the companion injector and used by initData to load the
     * organization.
     */
    @Autowired
    String orgId;
    /**
     * When true, a normal successful submission finishes without opening the register-success
     * screen; it is also forwarded to the review screen.
     */
    @Autowired
    boolean formBankCert;

    /**
     * File ids from the latest upload, kept so a manual-review resubmission can reuse them without
     * uploading again.
     */
    private String legalCertFileId;
    private String sealFileId;
    // "01" once the user asked for a manual review
    private String submitType="00";
    // "01" when a legal seal file has to be uploaded as well
    private String sealFlag="00";
    @Override
    protected String getTitleText() {
        return getString(R.string.org_legal_cert_auth);
    }

    @Override
    protected View getContentView() {
        binding = UploadLicenseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUploadLicensePresenter(new OrgUploadLicenseModel(),this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        binding.legalCertificateFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String fileCode, String validityPeriod) {
                // Reads orgInfo, so it depends on showOrgInfo having run; fileCode and
                // validityPeriod come from the file view.
                String url = "https://portal.example/server/common/getPdfTemplate?" + "templateCode=" + fileCode+"&orgId="+ orgInfo.getOrgId()+
                    "&userId="+userId+"&validityPeriod="+validityPeriod;
                // The same URL serves as both the preview and the share link.
                Router.getInstance().build("/public/PreviewPdfActivity")
                    .withString("previewUrl",url)
                    .withString("shareUrl",url)
                    .withString("title",getString(R.string.org_legal_certificate))
                    .navigation();
            }
        });
        binding.legalSealFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String fileCode, String validityPeriod) {
                String url = "https://portal.example/server/common/getPdfTemplate?" + "templateCode=" + fileCode+"&orgId="+ orgInfo.getOrgId()
                    +"&userId="+userId+"&validityPeriod="+validityPeriod;
                Router.getInstance().build("/public/PreviewPdfActivity")
                    .withString("previewUrl",url)
                    .withString("shareUrl",url)
                    .withString("title",getString(R.string.org_legal_seal_file))
                    .navigation();
            }
        });
        // Debounced so repeated taps do not start parallel submissions.
        ClickUtils.applySingleDebouncing(binding.tvSubmit,this::onSubmitClick);
        binding.switchLegal.setOnCheckedChangeListener((buttonView, isChecked) -> onSealCheckChanged(buttonView, isChecked));
    }

    @Override
    public void initView() {
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
    }

    /**
     * Checked sets sealFlag to "01", shows the seal file view and an instruction dialog; unchecked
     * sets "00" and hides it, and the seal file is then neither required nor compressed.
     */
    private void onSealCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            sealFlag="01";
            binding.legalSealFileView.setVisibility(View.VISIBLE);

            new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(R.string.org_legal_seal_instruction)
                .setMessage(R.string.org_legal_seal_instruction_desc)
                .setPositiveButton(com.norvatro.appsign.common.R.string.confirm,null)
                .show();
        }else {
            sealFlag="00";
            binding.legalSealFileView.setVisibility(View.GONE);
        }
    }

    private void onSubmitClick(View view) {
        // The certificate file is always required; the seal file only when sealFlag is "01".
        if (TextUtils.isEmpty(binding.legalCertificateFileView.getFilePath())){
            showMessage(R.string.org_please_legal_certificate);
            return;
        }
        if ("01".equals(sealFlag)) {
            if (TextUtils.isEmpty(binding.legalSealFileView.getFilePath())) {
                showMessage(R.string.org_please_legal_seal_file);
                return;
            }
        }
        submitLicenses();
    }

    private void submitLicenses() {
        // Reset so that a fresh upload is a normal submission even if an earlier attempt switched
        // to manual review.
        submitType="00";
        showLoading();
        // Runs on the fixed pool of size 10, the same pool onDestroy cancels.
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<List<String>>() {
            @Override
            public List<String> doInBackground() throws Throwable {
                List<String> result = new ArrayList<>();
                String legalCert = compress(binding.legalCertificateFileView.getFilePath());
                // The empty entry keeps the list at two items, so onSuccess can read index 1
                // whether or not a seal file was compressed.
                String leagalSeal = "";
                if ("01".equals(sealFlag)) {
                    leagalSeal = compress(binding.legalSealFileView.getFilePath());
                }
                result.add(legalCert);
                result.add(leagalSeal);
                return result;
            }

            @Override
            public void onSuccess(List<String> data) {
                mPresenter.uploadLicenseFiles(data.get(0), data.get(1));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks on the size-10 pool used by submitLicenses when the screen is destroyed.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // A tag of "legalCertificate" clears the certificate view; any other tag clears the seal
        // view.
        if ("delete".equals(message.getType())) {
            Bundle bundle = message.getData();
            String tag = bundle.getString("tag");
            if ("legalCertificate".equals(tag)) binding.legalCertificateFileView.clearFile();
            else binding.legalSealFileView.clearFile();
        }
    }

    @Override
    public void showOrgRegister(OrgRegisterBean data) {
        if (data.isSuccess()){
            showMessage(R.string.org_commit_success);
            // submitType is "01" only after onManualReviewConfirm, so manual submissions go to the
            // review screen, which receives formBankCert as well.
            if ("01".equals(submitType)){
                Router.getInstance().build("/org/OrgUploadLicenseReviewActivity")
                    .withString("orgId",orgInfo.getOrgId())
                    .withBoolean("formBankCert", formBankCert)
                    .navigation();
            }else {
                // With formBankCert set, no screen opens here and finish simply closes this one.
                if (!formBankCert)
                Router.getInstance().build("/org/OrgRegisterSuccessActivity")
                    .withString("orgId",orgInfo.getOrgId())
                    .navigation();
            }
            finish();
        }else{
            // A manual service status of "01" offers a switch to manual review; other failures
            // only show the message.
            if ("01".equals(data.getManualServiceStatus())){
                new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(data.getMessage())
                    .setPositiveButton(com.norvatro.appsign.common.R.string.transfer_manual_review,
                        (dialog,which)->onManualReviewConfirm(dialog,which))
                    .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel),null)
                    .show();
            }else{
                new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(data.getMessage())
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm),null)
                    .show();
            }
        }
    }

    @Override
    public void showUploadedFiles(List<UploadFileResultBean> data) {
        // Expects at least one result; the second, when present, is the seal file. Example:
        // uploading only a certificate gives one result, so sealFileId stays empty.
        legalCertFileId = data.get(0).getFileId();
        sealFileId = "";
        if (data.size()>1){
            sealFileId = data.get(1).getFileId();
        }
        // Both validity periods are sent, even when no seal file was required.
        mPresenter.submitLicense(orgInfo.getOrgId(),
            legalCertFileId,sealFileId,submitType,
            binding.legalCertificateFileView.getValidityPeriod(),
            binding.legalSealFileView.getValidityPeriod());

    }

    private void onManualReviewConfirm(DialogInterface dialog, int which) {
        // Resubmits the stored file ids with submitType "01" without uploading again; a success
        // then leads to the review screen.
        submitType="01";
        showLoading();
        mPresenter.submitLicense(orgInfo.getOrgId(),
            legalCertFileId,sealFileId,submitType,
            binding.legalCertificateFileView.getValidityPeriod(),
            binding.legalSealFileView.getValidityPeriod());
    }

    @Override
    public void showOrgInfo(OrgInfoBean info) {
        // orgInfo is usable only from here on; template links and submissions read its org id.
        showContent();
        orgInfo = info;
    }
}
