/*
 * Displays one electronic invoice passed in through the router and offers actions on it. initData
 * copies the invoice fields into the views. It shows the tax number row and the PDF, OFD and XML
 * rows only when their values are present. onActionClick is bound with debouncing to all five
 * action views. It copies the invoice number, routes to the invoice selection screen with the
 * order id and amount, or opens the shared preview screen with the matching format code and file
 * URL.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.InvoiceDetailBean;

import commonview.AboutUsView;

import app.user.binding.InvoiceDetailBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 发票详情
 */
@Route(path = "/my/InvoiceDetailActivity")
public class InvoiceDetailActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    private InvoiceDetailBinding binding;

    /**
     * Injected by the router from the launch request; initData and every action dereference it, so
     * callers have to pass it.
     */
    @Autowired
    InvoiceDetailBean invoiceDetail;

    /**
     * Amount supplied by the caller; it is forwarded unchanged to the invoice selection screen and
     * not displayed here.
     */
    @Autowired
    String money;

    private void onActionClick(View view) {
        // Branches on ids from the module's R class; the copy branch puts the invoice number on
        // the clipboard and confirms with a message.
        if (view.getId() == R.id.tvCopy) {
            //先复制
            ClipboardUtils.copyText(invoiceDetail.getInvoiceNumber());
            //并提示复制成功
            showMessage(getString(R.string.user_copy_success));
        } else if (view.getId() == R.id.tvApply) {
            //申请开票，跳到选择发票信息界面
            ARouter.getInstance().build("/my/SelectInvoiceActivity")
                    .withString("orderId", invoiceDetail.getOrderId())
                    .withString("money", money)
                    .withInt("fromType", 3)
                    .navigation();
        } else if (view.getId() == R.id.llCheckPdf) {
            // The three previews share one screen and differ only in the type code (0 PDF, 1 OFD,
            // 2 XML) and in the URL, which is used both to preview and to share.
            ARouter.getInstance().build("/public/PreviewPdfDialogActivity")
                    .withInt("type", 0)
                    .withString("orderId", invoiceDetail.getOrderId())
                    .withString("previewUrl", invoiceDetail.getDownloadUrl())
                    .withString("shareUrl", invoiceDetail.getDownloadUrl())
                    .navigation();
        } else if (view.getId() == R.id.llCheckOfd) {
            ARouter.getInstance().build("/public/PreviewPdfDialogActivity")
                    .withInt("type", 1)
                    .withString("orderId", invoiceDetail.getOrderId())
                    .withString("previewUrl", invoiceDetail.getOfdUrl())
                    .withString("shareUrl", invoiceDetail.getOfdUrl())
                    .navigation();
        } else if (view.getId() == R.id.llCheckXml) {
            ARouter.getInstance().build("/public/PreviewPdfDialogActivity")
                    .withInt("type", 2)
                    .withString("orderId", invoiceDetail.getOrderId())
                    .withString("previewUrl", invoiceDetail.getXmlUrl())
                    .withString("shareUrl", invoiceDetail.getXmlUrl())
                    .navigation();
        }
    }


    @Override
    protected String getTitleText() {
        return getString(R.string.user_electronic_invoice);
    }

    @Override
    protected View getContentView() {
        binding = InvoiceDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
        binding.copyText.setTextColor(Color.BLUE);
        binding.invoiceNumText.setText(invoiceDetail.getInvoiceNumber());
        binding.nameText.setText(invoiceDetail.getInvoiceTitle());
        // The tax number row is made visible and filled only when a tax number exists.
        if (!TextUtils.isEmpty(invoiceDetail.getTaxNumber())) {
            binding.taxNumLayout.setVisibility(View.VISIBLE);
            binding.taxNumText.setText(invoiceDetail.getTaxNumber());
        }
        binding.createTimeText.setText(invoiceDetail.getCreateTime());
        // The amount gets the ￥ sign in front, so 12.50 shows as ￥12.50.
        binding.moneyText.setText("￥" + invoiceDetail.getInvoiceAmount());

        // Each format row is made visible only when its URL is non-empty.
        if (!TextUtils.isEmpty(invoiceDetail.getDownloadUrl())) {
            binding.checkPdfLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(invoiceDetail.getOfdUrl())) {
            binding.checkOfdLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(invoiceDetail.getXmlUrl())) {
            binding.checkXmlLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // Debouncing ignores rapid repeat taps, so a burst of taps does not open the same screen
        // twice.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.copyText, binding.applyText, binding.checkPdfLayout, binding.checkOfdLayout,
                binding.checkXmlLayout
        }, this::onActionClick);
    }

    @Override
    public void initView() {
        // Content is shown right away because everything displayed comes from the injected
        // invoice, with no loading step.
        showContent();
    }
}
