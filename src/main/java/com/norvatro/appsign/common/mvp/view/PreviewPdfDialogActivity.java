/*
 * Shows an invoice file in a dialog-sized window and lets the user share it or go on to send it by
 * email. The presenter is given the preview URL and a file name. The view callbacks openFile,
 * closeView and showPdf then update the layout or hand a local path to a share helper. invoiceType
 * steers three things: the window height, whether the file is drawn as a PDF, and which share
 * helper gets the file.
 */
package com.norvatro.appsign.common.mvp.view;

import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.mvp.presenter.PreviewPdfPresenter;

import mvp.PreviewPdfView;

import java.io.File;

import app.FileShareUtils;
import app.WeChatShare;
import app.binding.CommonActivityPreviewPdfDialogBinding;
import app.http.HttpManager;
import app.util.ClickThrottle;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/public/PreviewPdfDialogActivity")
public class PreviewPdfDialogActivity extends ZTBBaseLoadingPageActivity<PreviewPdfPresenter> implements PreviewPdfView {
    CommonActivityPreviewPdfDialogBinding binding;
    @Autowired
    String previewUrl;
    @Autowired
    String shareUrl;
    @Autowired
    String orderId;
    @Autowired
    int invoiceType;
    /**
     * Built in initData from the preview URL's extension, then reused for the preview, the
     * download and the WeChat share name.
     */
    private String fileName;

    @Override
    public void initContract() {
        // The autowired fields stay unset until this call, and initData, initView and the click
        // handlers all read them.
        ARouter.getInstance().inject(this);
        mPresenter = new PreviewPdfPresenter(this);
    }

    @Override
    public void initData() {
        String suffix = previewUrl.substring(previewUrl.lastIndexOf("."));
        fileName = getString(R.string.electronic_invoice) + suffix;
        mPresenter.previewPdf(previewUrl, fileName);
    }

    @Override
    public void initView() {
        getTitleBar().setVisibility(View.GONE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //为 窗体设置 尺寸
        if (invoiceType == 0) {
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.5);
        } else {
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.38);
        }
        // The cast truncates, so a 1080 px wide screen gives 1047 px rather than 1048.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.97);
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_white_card_10dp);
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvShare.setOnClickListener(this::onShareClick);
        binding.tvSend.setOnClickListener(this::onEditEmailClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        // A rapid repeat tap is ignored, so a double tap does not start two downloads.
        if (!ClickThrottle.isRapidClick()) {
            showLoading();
            mPresenter.downloadPdf(shareUrl, fileName);
        }
    }

    private void onEditEmailClick(View view) {
        if (!ClickThrottle.isRapidClick()) {
            // Passes the order id, the invoice type and a fixed fromType of 2 to the email screen.
            ARouter.getInstance().build("/my/EditEmailActivity")
                    .withString("orderId", orderId)
                    .withInt("fromType", 2)
                    .withInt("invoiceType", invoiceType)
                    .navigation();
        }
    }

    @Override
    public void showPdf(String filePath) {
        // Types 0 and 2 go through the generic file share, and every other type goes through
        // WeChat with fileName as the shared name.
        if (invoiceType == 0 || invoiceType == 2){
            FileShareUtils.shareFile(mContext, filePath);
        }else{
            WeChatShare.getInstance().shareFile(mContext, filePath, fileName);
        }
    }


    @Override
    protected View getContentView() {
        binding = CommonActivityPreviewPdfDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }


    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void closeView() {
        showContent();
        // Replaces the bottom action bar with the empty view, so neither share nor send can be
        // tapped.
        binding.llEmpty.setVisibility(View.VISIBLE);
        binding.llBottom.setVisibility(View.GONE);
    }

    @Override
    public void openFile(String path) {
        showContent();
        // Only type 0 is drawn by pdfView from the local file. Other types show the llOfd panel
        // instead, and type 2 also replaces that panel's message text.
        if (invoiceType == 0) {
            binding.llPdf.setVisibility(View.VISIBLE);
            File input = new File(path);
            binding.pdfView.loadFile(input);
        } else {
            binding.llOfd.setVisibility(View.VISIBLE);
            if (invoiceType == 2){
                binding.tvMessage.setText(R.string.xml_not_support);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any HTTP work tagged "pdf" once the activity is gone.
        HttpManager.getInstance().cancelTag("pdf");
    }
}
