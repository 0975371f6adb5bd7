/*
 * Collects a retrieval letter file for an organization or an organization group and hands it to
 * the presenter. fromType decides the variant: ApplyType.ORG_GROUP uses the group file type and
 * adds the group id to the template link, while any other value shows the legal representative
 * fields. On submit, the chosen file is compressed on a background pool. The resulting path goes
 * to uploadTrustAndGetBack together with fromType, orgId, group, legal name and ID, and the
 * validity period. Event bus delete messages clear the chosen file.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import app.org.api2.OrgAuthBaseView;
import app.org.binding.ActivityGetBackBinding;

import constant.ApplyType;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.org.mvp.model.OrgGetBackModel;
import com.norvatro.appsign.org.mvp.presenter.OrgGetBackPresenter;
import com.norvatro.appsign.utils.StringUtils;

import event.EventMessage;

import router.Router;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/OrgGetBackActivity")
public class OrgGetBackActivity extends ZTBBaseLoadingPageActivity<OrgGetBackPresenter>
        implements OrgAuthBaseView {

    @Autowired
    String orgId;
    @Autowired
    String group;
    @Autowired
    String fromType;

    private ActivityGetBackBinding binding;

    /**
     * Current user id, set in initView and used in the template link. It is null until initView
     * runs.
     */
    private String userId;
    /**
     * legalName and legalId stay empty unless fromType is ApplyType.MAIN_MANAGER and both fields
     * pass validation. They are passed to the presenter either way.
     */
    private String legalName = "";
    private String legalId = "";
    //找回尊重函后缀
    private String retrieveLetterSuffix = "";

    @Override
    protected String getTitleText() {
        if (ApplyType.ORG_GROUP.equals(fromType)) {
            return getString(com.norvatro.appsign.org.R.string.org_retrieve_org_group);
        } else {
            return getString(com.norvatro.appsign.org.R.string.org_retrieve);
        }
    }

    @Override
    protected View getContentView() {
        binding = ActivityGetBackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgGetBackPresenter(new OrgGetBackModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.uploadFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                // Builds the template preview link from the template code, orgId, userId and the
                // validity period the upload view reports. Only the group variant appends
                // orgGroupId.
                String previewUrl = "https://portal.example/server/common/getPdfTemplate?templateCode=" + templateCode + "&orgId=" + orgId + "&userId=" + userId + "&validityPeriod=" + validityPeriod;
                if (ApplyType.ORG_GROUP.equals(fromType)) {//机构群
                    previewUrl += "&orgGroupId=" + group;
                }
                // The same link serves as both preview and share target. The title picks the group
                // or org letter name by fromType.
                Router.getInstance().build("/public/PreviewPdfActivity").withString("previewUrl", previewUrl).withString("shareUrl", previewUrl)
                        .withString("title", ApplyType.ORG_GROUP.equals(fromType) ? getString(com.norvatro.appsign.org.R.string.org_retrieve_group_letter) : getString(com.norvatro.appsign.org.R.string.org_retrieve_letter)).navigation();
            }
        });
        ClickUtils.applySingleDebouncing(binding.tvSubmit, v -> onSubmitClick(v));
    }

    @Override
    public void initView() {
        // Default suffix is the org letter name, and the group branch below overrides it. The
        // suffix is appended to the upload prompt both here and in onSubmitClick.
        retrieveLetterSuffix = getString(com.norvatro.appsign.org.R.string.org_retrieve_letter_lower);
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        // The group branch keeps the default button text and leaves the legal info block at its
        // layout visibility. The other branch shows that block and relabels the button.
        if (ApplyType.ORG_GROUP.equals(fromType)) {
            binding.tvTips.setText(com.norvatro.appsign.org.R.string.org_retrieve_group_tips);
            retrieveLetterSuffix = getString(com.norvatro.appsign.org.R.string.org_retrieve_group_letter_lower);
            binding.uploadFileView.setFileType("orgGroupManagerRetrieveTrust");
            binding.uploadFileView.setValidityTips(getString(R.string.validity_period_group_default_tips));
        } else {
            binding.tvTips.setText(com.norvatro.appsign.org.R.string.org_retrieve_tips);
            binding.tvSubmit.setText(com.norvatro.appsign.org.R.string.org_submit_review);
            binding.uploadFileView.setFileType("orgMainManagerRetrieveTrust");
            binding.llLegalInfo.setVisibility(View.VISIBLE);
        }
        binding.tvFileName.setText(getString(com.norvatro.appsign.org.R.string.org_please_upload) + retrieveLetterSuffix);
        showContent();
    }

    private void onSubmitClick(View v) {
        // A file must be chosen before anything else is checked. The prompt reuses the suffix
        // picked in initView, for example the upload prompt followed by the group letter name.
        if (TextUtils.isEmpty(binding.uploadFileView.getFilePath())) {
            showMessage(getString(com.norvatro.appsign.org.R.string.org_please_upload) + retrieveLetterSuffix);
            return;
        }
        // Only ApplyType.MAIN_MANAGER reads and validates legal name and ID. For any other
        // fromType, legalName and legalId keep their empty defaults.
        if (ApplyType.MAIN_MANAGER.equals(fromType)) {//主管理员需要检测法定代表人信息
            legalName = binding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(legalName)) {
                showMessage(getString(com.norvatro.appsign.org.R.string.org_input_legal_name));
                return;
            }
            String unSignLegalId = binding.etIdNumber.getText().toString().trim();
            if (TextUtils.isEmpty(unSignLegalId)) {
                showMessage(getString(com.norvatro.appsign.org.R.string.org_input_legal_id));
                return;
            }
            // Upper-casing happens first, so StringUtils.normalizeBrackets receives the upper-case
            // form.
            legalId = unSignLegalId.toUpperCase();
            legalId = StringUtils.normalizeBrackets(legalId);
        }
        uploadFile();

    }

    private void uploadFile() {
        // Shows the uploading state while compression runs off the main thread on the fixed pool
        // of 10. onSuccess, delivered on the main thread by ThreadUtils, passes the compressed
        // path to the presenter.
        showLoading(getString(R.string.uploading));
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return compress(binding.uploadFileView.getFilePath());
            }

            @Override
            public void onSuccess(String realPath) {
                mPresenter.uploadTrustAndGetBack(realPath, fromType, orgId, group, legalName, legalId, binding.uploadFileView.getValidityPeriod());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks on the same pool that uploadFile uses, so a cancelled compression does not
        // reach onSuccess and the presenter after the screen closes.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Only the delete message type is handled. It clears the chosen file, so the next submit
        // prompts for a new upload.
        if ("delete".equals(event.getType())) {
            binding.uploadFileView.clearFile();
        }
    }
}
