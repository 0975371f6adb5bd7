/*
 * Lets a user choose a manager application file for an organization and submit it. A submit tap
 * checks that a file is chosen, compresses it on a background pool, and passes the result to
 * OrgApplyManagerPresenter.uploadManagerTrust. When showUploadedFiles receives the uploaded-file
 * list, the first file's id is submitted with orgId and the chosen validity period.
 * showCommonResult ends the flow by opening the review screen and closing this one. The loading
 * indicator stays up from before compression until that result or a compression failure.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import app.org.api2.CommonView;
import app.org.binding.OrgApplyManagerBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.OrgUploadFileView;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgApplyManagerModel;
import com.norvatro.appsign.org.mvp.presenter.OrgApplyManagerPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import event.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/OrgApplyManagerActivity")
public class OrgApplyManagerActivity extends ZTBBaseLoadingPageActivity<OrgApplyManagerPresenter> implements CommonView {

    private OrgApplyManagerBinding binding;

    /**
     * Comes from the "orgId" extra; it is used in the template URL and the final submit, and is
     * passed on to the review screen.
     */
    @Autowired
    String orgId;

    private String userId;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_apply_main_manager);
    }

    @Override
    protected View getContentView() {
        binding = OrgApplyManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyManagerPresenter(new OrgApplyManagerModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.uploadFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String idx, String validityPeriod) {
                // The template URL carries the template code, orgId, userId and validity period as
                // query parameters; the same URL is used for both preview and sharing.
                String url = "https://sign.service.example/appserver/common/getPdfTemplate?templateCode=" +
                        idx +
                        "&orgId=" + orgId +
                        "&userId=" + userId +
                        "&validityPeriod=" + validityPeriod;
                ARouter.getInstance()
                        .build("/public/PreviewPdfActivity")
                        .withString("previewUrl", url)
                        .withString("shareUrl", url)
                        .withString("title", getString(R.string.org_apply_manager_file))
                        .navigation();
            }
        });
        // Single debouncing drops repeat taps on tvSubmit within the debounce window, so one tap
        // starts one compress-and-upload.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvSubmit}, this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        if (v.getId() == R.id.tvSubmit) {
            // Submission stops with a prompt when no file is chosen; null and empty paths both
            // count as missing.
            if (TextUtils.isEmpty(binding.uploadFileView.getFilePath())) {
                showMessage(getString(R.string.org_please_upload_apply_manager));
                return;
            }
            compressAndSubmit();
        }
    }

    private void compressAndSubmit() {
        // hideLoading is called in showCommonResult, or in onFail when compression throws.
        showLoading();
        // Compression runs on the blankj fixed pool of size 10, and onSuccess and onFail are
        // delivered on the main thread, so the presenter call and the UI updates below run there.
        ThreadUtils.executeByFixed(10,
                new ThreadUtils.SimpleTask<String>() {
                    @Override
                    public String doInBackground() throws Throwable {
                        return compress(binding.uploadFileView.getFilePath());
                    }

                    @Override
                    public void onSuccess(String result) {
                        mPresenter.uploadManagerTrust(result);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                        hideLoading();
                        showMessage(getString(R.string.org_please_upload_apply_manager));
                    }
                }
        );
    }

    @Override
    public void initView() {
        showContent();
        // Reads the current user's id once, at view setup; a template download uses whatever value
        // is stored here.
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getFixedPool(10) names the same size-10 pool that compressAndSubmit uses, so leaving the
        // screen cancels compression tasks still running on it.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public boolean useEventBus() {
        // Opts into event bus delivery, which onEventBus relies on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // A "delete" event clears the chosen file, so the next submit prompts for one again; other
        // event types are ignored.
        if ("delete".equals(event.getType())) {
            binding.uploadFileView.clearFile();
        }
    }

    @Override
    public void showCommonResult(CommonBean data) {
        // On success, loading is hidden and success is reported, then the review screen opens for
        // the same orgId, and finish keeps back from returning to the submitted form.
        hideLoading();
        showMessage(getString(com.norvatro.appsign.common.R.string.submit_success));
        ARouter.getInstance()
                .build("/org/OrgApplyReviewActivity")
                .withString("orgId", orgId)
                .navigation();
        finish();
    }

    @Override
    public void showUploadedFiles(List<UploadFileResultBean> data) {
        // Only the first uploaded file's id is submitted, along with the validity period currently
        // set on the upload view, so the list must hold at least one entry.
        mPresenter.submitManagerInfo(orgId, data.get(0).getFileId(), binding.uploadFileView.getValidityPeriod());
    }
}
