/*
 * Lets an organisation upload a new authorisation letter for the manager, main-manager or
 * legal-seal role, chosen by comparing the fromType string with ApplyType constants. On submit,
 * the chosen file is compressed on a fixed background pool and uploaded through the presenter.
 * showUploadedFiles then registers the file with validityPeriod "00". If registration fails with
 * manual service status "01", a dialog lets the user resend the same fileId with "01", and success
 * on that path opens a review screen. EventBus is enabled so that a "delete" event can clear the
 * chosen file.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.org.binding.UpdateAuthBinding;

import constant.ApplyType;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgRegisterBean;
import com.norvatro.appsign.org.mvp.model.OrgUpdateAuthModel;
import com.norvatro.appsign.org.mvp.presenter.OrgUpdateAuthPresenter;

import app.org.api2.RegisterView;

import event.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业更新管理员授权书
 */
@Route(path = "/org/OrgUpdateAuthActivity")
public class OrgUpdateAuthActivity extends ZTBBaseLoadingPageActivity<OrgUpdateAuthPresenter>
        implements RegisterView {
    private UpdateAuthBinding binding;
    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    String fromType;
    /**
     * "00" marks a normal submission and "01" a resend for manual review. uploadSealFile sets "00"
     * and onConfirmUpload sets "01", so showRegisterResult can tell which path produced the
     * result.
     */
    private String validityPeriod = "00";
    /**
     * Taken from the first upload result and reused by onConfirmUpload, so the manual-review
     * resend does not upload again.
     */
    private String fileId;
    /**
     * Set for each role in initView and used as the title of the PDF preview.
     */
    private String fileTitle = "";
    /**
     * The current user's id, read in initView and put into the template URL.
     */
    private String userId;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected String getTitleText() {
        // Any fromType other than the main-manager or legal-seal constants, including null, gets
        // the manager title. This is because equals is called on the constant.
        if (ApplyType.MAIN_MANAGER.equals(fromType))
            return getString(com.norvatro.appsign.org.R.string.org_update_main_manager_auth);
        else if (ApplyType.LEGAL_SEAL.equals(fromType))
            return getString(com.norvatro.appsign.org.R.string.org_update_legal_seal_auth);
        else
            return getString(com.norvatro.appsign.org.R.string.org_manager_auth);
    }

    @Override
    public void showRegisterResult(OrgRegisterBean result) {
        // On the "01" path, a commit message shows and the review screen opens before the general
        // success message. Both paths then close this screen.
        if (result.isSuccess()) {
            if ("01".equals(validityPeriod)) {
                showMessage(getString(com.norvatro.appsign.org.R.string.org_commit_success));
                ARouter.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                        .withSerializable("orgInfo", orgInfo)
                        .withString("fromType", fromType)
                        .navigation();
            }
            showMessage(getString(com.norvatro.appsign.org.R.string.org_update_auth_success));
            finish();
        } else {
            // Only manual service status "01" offers a resend. The positive label is
            // confirm-submit for the manager role and manual review for the others, and either one
            // calls onConfirmUpload. Any other failure just shows the message.
            if ("01".equals(result.getManualServiceStatus())) {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(R.string.prompt))
                        .setMessage(result.getMessage())
                        .setPositiveButton(ApplyType.MANAGER.equals(fromType) ? R.string.confirm_submit : R.string.transfer_manual_review, (dialog1, which1) -> onConfirmUpload(dialog1, which1))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
            } else {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(R.string.prompt))
                        .setMessage(result.getMessage())
                        .setPositiveButton(getString(R.string.confirm), null)
                        .show();
            }
        }
    }

    @Override
    public void showUploadedFiles(List<UploadFileResultBean> result) {
        // Only the first uploaded file's id is used, and an empty list throws
        // IndexOutOfBoundsException. The call sends both this screen's validityPeriod and the
        // upload view's own period.
        fileId = result.get(0).getFileId();
        mPresenter.registerOrg(orgInfo.getOrgId(),
                orgInfo.getGroupId(),
                fileId, validityPeriod, binding.uploadFileView.getValidityPeriod(), fromType);
    }

    @Override
    public void showAuthTime(OrgAuthTimeDetail result) {
        // Each role reads its own expiry field. If that field is empty, the line keeps its earlier
        // text and visibility. With "%s%s" the valid-to label and the date are joined with no
        // separator.
        if (ApplyType.MAIN_MANAGER.equals(fromType) && !TextUtils.isEmpty(result.getMainManagerExpireTime())) {
            binding.tvExpiredTime.setText(String.format("%s%s", getString(com.norvatro.appsign.org.R.string.org_auth_valid_to), result.getMainManagerExpireTime()));
            binding.tvExpiredTime.setVisibility(View.VISIBLE);
        }

        if (ApplyType.LEGAL_SEAL.equals(fromType) && !TextUtils.isEmpty(result.getLegalSealExpireTime())) {
            binding.tvExpiredTime.setText(String.format("%s%s", getString(com.norvatro.appsign.org.R.string.org_auth_valid_to), result.getLegalSealExpireTime()));
            binding.tvExpiredTime.setVisibility(View.VISIBLE);
        }

        if (ApplyType.MANAGER.equals(fromType) && !TextUtils.isEmpty(result.getManagerExpireTime())) {
            binding.tvExpiredTime.setText(String.format("%s%s", getString(com.norvatro.appsign.org.R.string.org_auth_valid_to), result.getManagerExpireTime()));
            binding.tvExpiredTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View getContentView() {
        binding = UpdateAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initContract() {
        mPresenter = new OrgUpdateAuthPresenter(new OrgUpdateAuthModel(), this);
    }

    @Override
    public void initData() {
        // orgInfo must be non-null, and the reply arrives in showAuthTime.
        mPresenter.loadAuthTime(orgInfo.getOrgId());
    }

    @Override
    public void initListener() {
        binding.uploadFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                // Builds the template request from the code and period given by the view, plus
                // this org and user. The same URL is used for both preview and share.
                String previewUrl = "https://server.example/appserver/common/getPdfTemplate?templateCode=" + templateCode +
                        "&orgId=" + orgInfo.getOrgId() + "&userId=" + userId +
                        "&validityPeriod=" + validityPeriod;
                ARouter.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", previewUrl)
                        .withString("shareUrl", previewUrl)
                        .withString("title", fileTitle)
                        .navigation();
            }
        });

        // Debounced so that a quick double tap starts only one upload.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding.tvSubmit, view -> onUploadClick(view));
    }

    @Override
    public void initView() {
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        // Each role sets its own upload file type, file title and prompt, and only the manager
        // role sets a validity tip. The else branch covers the main manager and any fromType that
        // did not match.
        if (ApplyType.LEGAL_SEAL.equals(fromType)) {
            fileTitle = getString(com.norvatro.appsign.org.R.string.org_legal_seal_file);
            binding.tvFileName.setText(String.format("%s%s", getString(com.norvatro.appsign.org.R.string.org_please_upload), getString(com.norvatro.appsign.org.R.string.org_legal_seal_letter)));
            binding.uploadFileView.setFileType("orgLegalSealTrust", true);
        } else if (ApplyType.MANAGER.equals(fromType)) {
            fileTitle = getString(com.norvatro.appsign.org.R.string.org_manager_letter_file);
            binding.tvFileName.setText(String.format("%s%s", getString(com.norvatro.appsign.org.R.string.org_please_upload), getString(com.norvatro.appsign.org.R.string.org_manager_letter)));
            binding.uploadFileView.setFileType("waitTask", true);
            binding.uploadFileView.setValidityTips(getString(R.string.validity_period_group_default_tips));
        } else {
            binding.uploadFileView.setFileType("legalCertificate", true);
            fileTitle = getString(com.norvatro.appsign.org.R.string.org_main_manager_letter_file);
            binding.tvFileName.setText(String.format("%s%s", getString(com.norvatro.appsign.org.R.string.org_please_upload), getString(com.norvatro.appsign.org.R.string.org_main_manager_letter)));
        }
        showContent();
    }

    /**
     * 上传 点击
     */
    private void onUploadClick(View view) {
        if (TextUtils.isEmpty(binding.uploadFileView.getFilePath())) {
            // When no file is chosen, the prompt text is shown as the message.
            showMessage(binding.tvFileName.getText().toString());
        } else {
            //上传文件
            uploadSealFile();
        }
    }

    /**
     * 上传文件再确定
     */
    private void uploadSealFile() {
        // Reset to "00" so a new upload counts as a normal submission, even after an earlier
        // manual-review resend.
        validityPeriod = "00";
        showLoading(getString(R.string.uploading));
        // Compression runs on the fixed pool of 10 that onDestroy cancels. onSuccess runs on the
        // main thread and passes the compressed path to the presenter.
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return OrgUpdateAuthActivity.this.compress(binding.uploadFileView.getFilePath());
            }

            @Override
            public void onSuccess(String s) {
                mPresenter.uploadAuthFile(s, fromType);
            }
        });
    }

    /**
     * 再确定
     */
    private void onConfirmUpload(DialogInterface dialog1, int which1) {
        // Reuses fileId from the earlier upload. Switching to "01" makes showRegisterResult open
        // the review screen on success.
        validityPeriod = "01";
        showLoading();
        mPresenter.registerOrg(orgInfo.getOrgId(),
                orgInfo.getGroupId(),
                fileId, validityPeriod, binding.uploadFileView.getValidityPeriod(), fromType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks on the same fixed pool, so a pending compression does not call back after
        // the screen has closed.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    /**
     * Delivered on the main thread. Only the "delete" type clears the chosen file, and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventBusMessage) {
        //删除上传的文件
        if ("delete".equals(eventBusMessage.getType())) {
            binding.uploadFileView.clearFile();
        }
    }
}
