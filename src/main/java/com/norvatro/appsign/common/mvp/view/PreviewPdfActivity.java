/*
 * Downloads a PDF from previewUrl and shows it, with a share action in the title bar. When
 * previewType is 1, it also shows bottom buttons for requesting an invoice or editing an email for
 * orderId. initContract fills the routed fields before building the presenter, and initData checks
 * previewUrl and starts the download. The presenter replies through showPdf, through openFile for
 * sharing, or through closeView, which shows the network error page.
 */
package com.norvatro.appsign.common.mvp.view;

import android.text.TextUtils;
import android.view.View;

import app.FileShareUtils;
import app.binding.CommonActivityPreviewPdfBinding;
import app.util.ClickThrottle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.mvp.presenter.PreviewPdfPresenter;

import mvp.PreviewPdfView;

import router.Router;

import java.io.File;

import app.http.HttpManager;

/**
 * @Description pdf预览页
 */
@Route(path = "/public/PreviewPdfActivity")
public class PreviewPdfActivity extends ZTBBaseLoadingPageActivity<PreviewPdfPresenter> implements PreviewPdfView {

    @Autowired
    String previewUrl;
    @Autowired
    String shareUrl;
    @Autowired
    int previewType;
    @Autowired
    String title;
    @Autowired
    String orderId;
    @Autowired
    String money;

    CommonActivityPreviewPdfBinding binding;

    @Override
    protected String getTitleText() {
        // The routed title also names the downloaded and shared file.
        return title;
    }

    @Override
    public void initView() {
        getTitleBar().getRightImageView().setImageResource(R.mipmap.icon_share);
    }


    @Override
    public void initData() {
        // A null or empty URL shows the error page and skips the download.
        if (TextUtils.isEmpty(previewUrl)) {
            showError(getString(R.string.load_error));
            return;
        }
        if (previewType == 1) {
            binding.llBottom.setVisibility(View.VISIBLE);
        }
        // The file name is the title plus ".pdf", so a null title gives "null.pdf".
        String fileName = title + ".pdf";
        mPresenter.downloadPdf(previewUrl, fileName);
    }

    @Override
    public void initListener() {
        getTitleBar().getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(shareUrl)) {
                    showMessage(getString(R.string.share_failed));
                    return;
                }
                // Loading is shown before the presenter fetches the share copy under the same file
                // name as the preview.
                showLoading();
                mPresenter.previewPdf(shareUrl, title + ".pdf");
            }
        });
        binding.tvApply.setOnClickListener(this::onSelectInvoiceClick);
        binding.tvSend.setOnClickListener(this::onEditEmailClick);
    }

    // 申请开票
    private void onSelectInvoiceClick(View view) {
        // ClickThrottle drops rapid repeat taps, so one press opens one invoice screen.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        Router.getInstance().build("/my/SelectInvoiceActivity")
                .withString("orderId", orderId)
                .withString("money", money)
                .withInt("fromType", 3)
                .navigation();
    }

    // 编辑邮箱
    private void onEditEmailClick(View view) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        Router.getInstance().build("/my/EditEmailActivity")
                .withString("orderId", orderId)
                .withInt("fromType", 2)
                .navigation();
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityPreviewPdfBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void closeView() {
        showError(getString(R.string.network_error));
    }

    @Override
    public void initContract() {
        // Routed fields are filled here, before the presenter is created.
        Router.getInstance().inject(this);
        mPresenter = new PreviewPdfPresenter(this);
    }

    @Override
    public void showPdf(String filePath) {
        showContent();
        File file = new File(filePath);
        binding.pdfView.loadFile(file);
    }

    @Override
    public void openFile(String filePath) {
        FileShareUtils.shareFile(mContext, filePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding HttpManager work under the "pdf" tag once the screen is destroyed.
        HttpManager.getInstance().cancelTag("pdf");
    }
}
