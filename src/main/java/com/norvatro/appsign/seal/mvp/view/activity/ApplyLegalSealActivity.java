/*
 * Screen where a user applies for an organisation's legal-representative seal authorization. It
 * shows the legal person and organisation from the injected orgInfo and takes an uploaded
 * authorization file. On submit it compresses that file on a background pool, lets the presenter
 * upload it, then applies with the returned file id, review type and validity period. A successful
 * regular application shows a dialog and finishes. A successful manual-review application moves on
 * to the review screen. A failure may offer manual review, which resubmits the same file id with
 * review type "01". A "delete" event on the bus clears the chosen file.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.model.ApplyLegalSealModel;
import com.norvatro.appsign.seal.mvp.presenter.ApplyLegalSealPresenter;

import contract.ApplyLegalSealView;
import app.seal.binding.ApplyLegalSealBinding;
import event.EventMessage;
import router.Router;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/seal/ApplyLegalSealActivity")
public class ApplyLegalSealActivity
        extends ZTBBaseLoadingPageActivity<ApplyLegalSealPresenter>
        implements ApplyLegalSealView {
    @Autowired
    OrgInfoBean orgInfo;

    /**
     * Assigned in getContentView; every other method reads views through it.
     */
    ApplyLegalSealBinding binding;
    // "00": regular application, "01": transferred to manual review
    private String reviewType = "00";
    /**
     * Set from the upload result and reused by submitManualReview, so a manual-review request
     * sends the already uploaded file again without a new upload.
     */
    private String fileId;
    /**
     * Filled in initView and used only in the template download URL.
     */
    private String userId;

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_apply_legal_auth);
    }

    @Override
    protected View getContentView() {
        return (binding = ApplyLegalSealBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new ApplyLegalSealPresenter(new ApplyLegalSealModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.uploadFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                // The same URL serves as preview and share link; it embeds the template code,
                // organisation id, current user id and the chosen validity period.
                String previewUrl = String.format("https://sign.example/appserver/common/getPdfTemplate?templateCode=%s&orgId=%s&userId=%s&validityPeriod=%s",
                        templateCode, orgInfo.getOrgId(), userId, validityPeriod);
                Router.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", previewUrl)
                        .withString("shareUrl", previewUrl)
                        .withString("title", getString(R.string.seal_org_legal_auth_file))
                        .navigation();
            }
        });
        // Debounced so rapid repeated taps trigger only one submission.
        ClickUtils.applySingleDebouncing(binding.btnSubmit, view -> onSubmitClick(view));
    }

    @Override
    public void initView() {
        showContent();
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        binding.tvLegalName.setText(orgInfo.getLegalRealName());
        binding.tvLegalIdNumber.setText(orgInfo.getLegalIdNumber());
        binding.tvOrgName.setText(orgInfo.getOrgName());
    }

    private void onSubmitClick(View view) {
        // With no file chosen, only a prompt is shown and nothing is uploaded.
        if (TextUtils.isEmpty(binding.uploadFileView.getFilePath())) {
            showMessage(getString(R.string.seal_upload_org_legal_auth_file));
        } else {
            submitLegalSealFile();
        }
    }

    private void submitLegalSealFile() {
        showLoading();
        // Resets to a regular application on every new submit, so a "01" left behind by a
        // cancelled manual-review prompt does not carry over.
        reviewType = "00";
        // Runs on the shared fixed pool of size 10. ThreadUtils delivers onSuccess on the main
        // thread, where the presenter call is made. onDestroy cancels the same pool.
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return compress(binding.uploadFileView.getFilePath());
            }

            @Override
            public void onSuccess(String result) {
                mPresenter.uploadTrustFiles(orgInfo.getOrgId(), result);
            }
        });
    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> uploadResultList) {
        // Only the first upload result is used; its id is kept for a later manual-review retry.
        fileId = uploadResultList.get(0).getFileId();
        mPresenter.applyLegalSeal(orgInfo.getOrgId(), fileId, reviewType, binding.uploadFileView.getValidityPeriod());
    }

    @Override
    public void onApplyLegalSealResult(CommonBean commonBean) {
        // Called for both the first application and the manual-review resubmission; reviewType
        // tells which one this result belongs to.
        if (commonBean.isSuccess()) {
            if ("01".equals(reviewType)) {
                Router.getInstance().build("/seal/ApplyLegalSealReviewActivity").withSerializable("orgInfo", orgInfo).navigation();
                finish();
            } else {
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.approve_success))
                        .setMessage(getString(R.string.seal_please_make_by_self))
                        .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }
        } else {
            // When the server allows manual service, reviewType becomes "01" before the dialog
            // shows, so the transfer button resubmits as manual review; cancelling leaves it "01"
            // until the next submit resets it.
            if ("01".equals(commonBean.getManualServiceStatus())) {
                reviewType = "01";
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(commonBean.getMessage())
                        .setPositiveButton(getString(com.norvatro.appsign.common.R.string.transfer_manual_review), (dialog, which) -> submitManualReview(dialog, which))
                        .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                        .show();
            } else {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(commonBean.getMessage())
                        .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), null)
                        .show();
            }
        }
    }

    /**
     * Shows loading and resends the stored file id with review type "01" and the current validity
     * period; the dialog arguments are not used.
     */
    private void submitManualReview(DialogInterface dialog, int which) {
        showLoading();
        mPresenter.applyLegalSeal(orgInfo.getOrgId(), fileId, reviewType, binding.uploadFileView.getValidityPeriod());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pool that submitLegalSealFile uses, so compression is not left running for a
        // destroyed screen.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        // Only "delete" messages clear the selected file; other event types are ignored.
        if ("delete".equals(eventMessage.getType())) {
            binding.uploadFileView.clearFile();
        }
    }
}
