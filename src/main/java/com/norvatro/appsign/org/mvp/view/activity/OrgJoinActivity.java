/*
 * Handles a request to join an organization in one of two modes, picked by whether groupInfo is
 * non-empty. In group mode the user gives a reason of at most 50 characters, and the presenter's
 * joinOrg sends it. Otherwise the user names a group and picks a letter file. The file is
 * compressed on a background pool and handed to the presenter, and the uploaded-file list returned
 * through showUploadedFiles feeds registerOrg. showOrgRegister then calls onJoinSuccess, offers a
 * manual-audit resubmission that reuses the uploaded file ID, or shows the failure message.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.org.binding.ActivityOrgJoinBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;
import com.norvatro.appsign.org.mvp.model.OrgJoinModel;
import com.norvatro.appsign.org.mvp.presenter.OrgJoinPresenter;

import app.org.api2.OrgRegisterFormView;

import event.EventBusHelper;
import event.EventMessage;

import constant.ApplyType;

import router.Router;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/OrgJoinActivity")
public class OrgJoinActivity extends ZTBBaseLoadingPageActivity<OrgJoinPresenter>
        implements OrgRegisterFormView {

    /**
     * Read by initView, the template URL, most presenter calls and onJoinSuccess, so the "orgInfo"
     * extra has to be present.
     */
    @Autowired
    OrgInfoBean orgInfo;

    /**
     * Injected from the "group" extra. The ObjectUtils.d check on it decides both the layout and the apply
     * flow.
     */
    @Autowired
    OrgGroupOrBankBean groupInfo;

    private ActivityOrgJoinBinding binding;

    /**
     * Set from the first uploaded file in showUploadedFiles and reused by submitAuditJoin, so a
     * manual-audit resubmission sends the same file without uploading it again.
     */
    private String uploadedFileId;

    /**
     * The current user's ID, read once in initView and placed in the template download URL.
     */
    private String userId;

    @Override
    public void initData() {

    }

    @Override
    public void initContract() {
        mPresenter = new OrgJoinPresenter(new OrgJoinModel(), this);
    }

    @Override
    public void initView() {
        // Content is shown at once, because this screen loads nothing before it can be used.
        showContent();
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo()
                .getUserId();
        binding.tvOrgName.setText(orgInfo.getOrgName());
        binding.tvOrgCode.setText(orgInfo.getOrgCode());
        // Group mode shows the member section and reuses the create-time and manager rows for the
        // group's name and manager. The other branch shows the child-manager section with the
        // org's certificate time and manager.
        if (ObjectUtils.isNotEmpty(groupInfo)) {
            binding.llMember.setVisibility(View.VISIBLE);
            binding.tvGroup.setText(R.string.org_group);
            binding.tvManager.setText(R.string.org_manager);
            binding.tvCreateTime.setText(groupInfo.getGroupName());
            binding.tvOrgManager.setText(groupInfo.getGroupManagerName());
            // Appends a space-padded link in the common blue, without underline, whose click runs
            // onRetrieveGroupClick.
            SpanUtils.with(binding.tvGetBack)
                    .append(getString(R.string.org_manager_lose))
                    .append(" " + getString(R.string.org_retrieve_group) + " ")
                    .setClickSpan(
                            ContextCompat.getColor(mContext,
                                    com.norvatro.appsign.common.R.color.blue_common), false,
                            this::onRetrieveGroupClick)
                    .create();
        } else {
            binding.llChildManager.setVisibility(View.VISIBLE);
            binding.tvCreateTime.setText(orgInfo.getCertificateTime());
            binding.tvOrgManager.setText(orgInfo.getOrgManagerName());
            // Same link layout as group mode, but the click runs onRetrieveManagerClick.
            SpanUtils.with(binding.tvGetBack)
                    .append(getString(R.string.org_main_manager_lose))
                    .append(" " + getString(R.string.org_retrieve) + " ")
                    .setClickSpan(
                            ContextCompat.getColor(mContext,
                                    com.norvatro.appsign.common.R.color.blue_common), false,
                            this::onRetrieveManagerClick)
                    .create();
        }
    }

    @Override
    public void initListener() {
        binding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text longer than 50 characters is cut back to its first 50, and the cursor is
                // kept in range. For example, pasting up to 60 characters with the cursor at 60
                // leaves 50 characters with the cursor at 50, while a cursor already within the
                // first 50 stays where it was.
                Editable editable = binding.etReason.getText();
                if (editable.length() > 50) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, 50);
                    // setText re-enters this watcher, but the text is now exactly 50 characters
                    // long, so the second pass changes nothing.
                    binding.etReason.setText(newStr);
                    editable = binding.etReason.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                    showMessage(getString(R.string.org_enter_max_50));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.uploadFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateType, String validityPeriod) {
                // The query is built from the template type and validity period passed by the
                // upload view, plus the org and user IDs, with each value concatenated as it is.
                String url =
                        "https://api.example/server/common/getPdfTemplate" +
                                "?templateCode=" + templateType +
                                "&" + "orgId" + "=" + orgInfo.getOrgId() +
                                "&" + "userId" + "=" + userId +
                                "&" + "validityPeriod" + "=" + validityPeriod;

                // The same URL serves as both the preview and the share address for the PDF
                // preview route.
                Router.getInstance()
                        .build("/public/PreviewPdfActivity")
                        .withString("previewUrl", url)
                        .withString("shareUrl", url)
                        .withString("title", getString(R.string.org_group_letter))
                        .navigation();
            }
        });
        // Single debouncing drops further taps on tvApply that land within the debounce window.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(new View[]{binding.tvApply}, this::onApplyClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels work on the ThreadUtils fixed pool of size 10, which is the pool
        // uploadLetterAndJoin submits compression to, so pending compression is cancelled along
        // with the screen.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    protected View getContentView() {
        binding = ActivityOrgJoinBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_join);
    }

    private void onApplyClick(View view) {
        getFocus(view);
        if (view.getId() == R.id.tvApply) {
            // Group mode needs a non-blank reason and sends it trimmed. Manager mode needs a
            // non-blank group name and a picked file before uploading. A blank field shows its
            // message and returns before the loading indicator appears.
            if (ObjectUtils.isNotEmpty(groupInfo)) {
                if (TextUtils.isEmpty(binding.etReason.getText().toString().trim())) {
                    showMessage(getString(R.string.org_enter_join_reason));
                    return;
                }
                showLoading();
                mPresenter.joinOrg(orgInfo.getOrgId(), groupInfo.getGroupId(),
                        binding.etReason.getText().toString().trim());
            } else {
                if (TextUtils.isEmpty(binding.etManagerGroup.getText().toString().trim())) {
                    showMessage(getString(R.string.org_enter_group_name));
                    return;
                }
                if (TextUtils.isEmpty(binding.uploadFileView.getFilePath())) {
                    showMessage(getString(R.string.org_please_group_letter));
                    return;
                }
                uploadLetterAndJoin();
            }
        }
    }

    /**
     * 压缩并上传文件
     */
    private void uploadLetterAndJoin() {
        // The loading indicator stays up through the background compression and the presenter
        // upload; only the failure path here hides it.
        showLoading();
        ThreadUtils.SimpleTask<String> uploadTask = new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // Runs off the main thread on the picked file path, and on success the returned
                // string goes to loadWaitTaskFiles.
                return compress(binding.uploadFileView.getFilePath());
            }

            @Override
            public void onSuccess(String result) {
                mPresenter.loadWaitTaskFiles(result);
            }

            @Override
            public void onFail(Throwable t) {
                // A compression failure hides loading and shows the same prompt used when no
                // letter has been picked.
                super.onFail(t);
                hideLoading();
                showMessage(getString(R.string.org_please_group_letter));
            }
        };
        // Pool size 10 has to match the pool cancelled in onDestroy.
        ThreadUtils.executeByFixed(10, uploadTask);
    }

    private void onRetrieveGroupClick(View view) {
        // A transparent highlight keeps the tapped link from staying tinted.
        binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
        // Passes the org and group IDs to checkDualIdentity, whereas the manager link sends the
        // org ID with ApplyType.MAIN_MANAGER to handleAuditStatus.
        mPresenter.checkDualIdentity(orgInfo.getOrgId(), groupInfo.getGroupId());
    }

    private void onRetrieveManagerClick(View view) {
        binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
        mPresenter.handleAuditStatus(orgInfo.getOrgId(), ApplyType.MAIN_MANAGER);
    }


    @Override
    public void showUploadedFiles(List<UploadFileResultBean> list) {
        // Only the first uploaded file is used, so the list has to hold at least one entry.
        uploadedFileId = list.get(0).getFileId();
        // On this first registration attempt the fourth argument is empty; submitAuditJoin later
        // sends "01" with the same stored file ID.
        mPresenter.registerOrg(orgInfo.getOrgId(),
                binding.etManagerGroup.getText().toString().trim(),
                list.get(0).getFileId(), "",
                binding.uploadFileView.getValidityPeriod());
    }

    @Override
    public void showOrgRegister(OrgRegisterBean result) {
        // On failure, the path splits on manualServiceStatus. "01" offers a commit-audit button
        // that runs submitAuditJoin, and any other value just shows the message with a confirm
        // button.
        if (result.isSuccess()) {
            onJoinSuccess();
        } else {
            if ("01".equals(result.getManualServiceStatus())) {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(result.getMessage())
                        .setPositiveButton(getString(R.string.org_commit_audit), this::submitAuditJoin)
                        .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                        .show();
            } else {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(result.getMessage())
                        .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), null)
                        .show();
            }
        }
    }

    /**
     * 提交人工审核，使用已上传的文件。
     *
     * @param dialog dialog
     * @param which  which
     */
    private void submitAuditJoin(DialogInterface dialog, int which) {
        showLoading();
        // The group name and validity period are read again from the views, so any edits made
        // since the first attempt are sent.
        mPresenter.registerOrg(orgInfo.getOrgId(),
                binding.etManagerGroup.getText().toString().trim(),
                uploadedFileId, "01", binding.uploadFileView.getValidityPeriod());
    }

    @Override
    public void showSubmitSuccess() {
        // A manual-audit submission ends the same way as a direct registration success.
        onJoinSuccess();
    }


    private void onJoinSuccess() {
        // Opens the review screen with orgInfo before finishing the search, detail and
        // register-guide screens and then this one. The "close_auth_success" event reaches any
        // other subscribers.
        Router.getInstance()
                .build("/org/OrgJoinReviewActivity")
                .withSerializable("orgInfo", orgInfo)
                .navigation();
        // 关闭之前所有组织界面跳转到审核界面
        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgSearchActivity.class);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgDetailActivity.class);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
        EventBusHelper.getInstance().post(new EventMessage("close_auth_success", null));
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Runs on the main thread, so it can touch the upload view directly; event types other
        // than "delete" are ignored.
        if ("delete".equals(event.getType())) {
            // 删除上传文件
            binding.uploadFileView.clearFile();
        }
    }


}
