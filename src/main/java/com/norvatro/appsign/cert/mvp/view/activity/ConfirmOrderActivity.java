/*
 * Order confirmation screen for a certificate price package. It shows the package, platform and
 * organisation delivered through ARouter, lets the user choose a payment mode and an invoice
 * title, and on pay creates an order. It then hands the order to the Alipay or WeChat payment
 * flow. initData loads payment modes only for a nonzero price. onPayClick checks the agreement and
 * asks the presenter for an order, and onOrderCreated either starts SDK payment or, for a free
 * package, goes straight to success. payMode, invoiceType and invoiceTitle are set by the
 * selection callbacks and read when the order is created. Success opens PaySuccessActivity and
 * closes CertPayActivity and this screen.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.cert.bean.PriceListBean;
import com.norvatro.appsign.cert.mvp.model.ConfirmOrderModel;
import com.norvatro.appsign.cert.mvp.presenter.ConfirmOrderPresenter;
import com.norvatro.appsign.cert.mvp.view.adapter.PayModeAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.payment.PaymentResultListener;
import com.norvatro.appsign.payment.ZTBPayment;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityConfirmOrderBinding;

import contract.ConfirmOrderViewContract;

import app.storage.PrefsUtil;

@Route(path = "/cert/ConfirmOrderActivity")
public class ConfirmOrderActivity extends ZTBBaseLoadingPageActivity<ConfirmOrderPresenter> implements ConfirmOrderViewContract {
    /**
     * ARouter fills the injected fields by name. initData calls getters on orgInfo, platformInfo
     * and pricePackage, so a missing one throws there.
     */
    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    PlatformInfoBean platformInfo;
    @Autowired
    PriceListBean pricePackage;
    /**
     * Used only to forward the same flag to PaySuccessActivity.
     */
    @Autowired
    boolean isFromFast;
    /**
     * onPayModeClick indexes this list by the clicked adapter position, and showPayModes replaces
     * its contents.
     */
    private List<DictionaryBean> payModes = new ArrayList<>();
    /**
     * Stays empty until showPayModes selects a first entry, so free packages and empty or failed
     * lists send an empty payMode.
     */
    private String payMode = "";
    private ActivityConfirmOrderBinding binding;
    private PayModeAdapter payModeAdapter = new PayModeAdapter();
    private String invoiceType = "00";//00:不开票,01:开票
    /**
     * Starts as an empty bean so that createPayOrder can read its getters when the user never
     * opens the invoice picker.
     */
    private InvoiceTitleListBean invoiceTitle = new InvoiceTitleListBean();

    @Override
    protected View getContentView() {
        binding = ActivityConfirmOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "确认订单";
    }

    @Override
    public void initContract() {
        mPresenter = new ConfirmOrderPresenter(new ConfirmOrderModel(), this);
    }

    @Override
    public void initData() {
        binding.serviceName.setText(pricePackage.getPayServiceName());
        binding.price.setText(pricePackage.getCertPrice());
        binding.validity.setText("有效期至：" + pricePackage.getCalculateEndTime());
        binding.platformName.setText(platformInfo.getPlatformName());
        // An orgId of "-1" is treated as personal. onPayClick uses the same test to send sealType
        // "00", and "01" otherwise.
        binding.certType.setText("-1".equals(orgInfo.getOrgId()) ? "个人证书" : "企业证书");
        binding.orgName.setText(orgInfo.getOrgName());
        // A price that is empty or parses to zero, such as "0.00", counts as free: no payment
        // modes load and invoicing is disabled. A non-numeric price throws NumberFormatException
        // here.
        if (!TextUtils.isEmpty(pricePackage.getCertPrice()) && Double.parseDouble(pricePackage.getCertPrice()) != 0) {
            mPresenter.loadPayModes();
        } else {
            binding.invoiceLayout.setEnabled(false);
            binding.invoiceText.setText("不可开具");
            binding.invoiceArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // The agreement state is restored from the "sp_check_payment" preference, so acceptance
        // carries over between visits; onAgreementCheck writes it back.
        binding.agreementCheck.setSelected(PrefsUtil.getBoolean(mContext, "sp_check_payment", false));
        binding.payModeList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.payModeList.setAdapter(payModeAdapter);
        showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openInvoiceSelect. With RESULT_OK, data is assumed to carry an
        // "invoiceTitle" extra. A returned bean with an empty title means no invoice: invoiceType
        // "00".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            invoiceTitle = (InvoiceTitleListBean) data.getSerializableExtra("invoiceTitle");
            if (TextUtils.isEmpty(invoiceTitle.getInvoiceTitle())) {
                invoiceType = "00";
                binding.invoiceText.setText("暂不开具");
            } else {
                invoiceType = "01";
                binding.invoiceText.setText(invoiceTitle.getInvoiceTitle());
            }
        }
    }

    @Override
    public void initListener() {
        payModeAdapter.setOnItemClickListener(this::onPayModeClick);
        // The empty listener makes the layout clickable, so taps on it do nothing.
        binding.ignoreLayout.setOnClickListener(ConfirmOrderActivity::ignoreClick);
        binding.invoiceLayout.setOnClickListener(this::openInvoiceSelect);
        binding.agreementCheckLayout.setOnClickListener(this::onAgreementCheck);
        binding.agreementLink.setOnClickListener(ConfirmOrderActivity::openAgreement);
        // Single debouncing stops a rapid double tap from creating two orders.
        ClickUtils.applySingleDebouncing(binding.payButton, this::onPayClick);
    }

    private static void ignoreClick(View view) {
    }

    private void onPayModeClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: the clicked index is marked and takes over payMode, and every other
        // entry is cleared. For example, tapping position 1 of three unselects 0 and 2.
        for (int i = 0; i < payModes.size(); i++) {
            if (i == position) {
                payMode = payModes.get(i).getDictKey();
                payModes.get(i).setSelected(true);
            } else {
                payModes.get(i).setSelected(false);
            }
        }
        payModeAdapter.notifyDataSetChanged();
    }

    private void openInvoiceSelect(View view) {
        ARouter.getInstance()
                .build("/my/SelectInvoiceActivity")
                .withSerializable("invoiceTitle", invoiceTitle)
                .navigation(this, 1);
    }

    private void onAgreementCheck(View view) {
        // Toggles the check and saves the new state right away.
        binding.agreementCheck.setSelected(!binding.agreementCheck.isSelected());
        PrefsUtil.putBoolean(mContext, "sp_check_payment", binding.agreementCheck.isSelected());
    }

    private static void openAgreement(View view) {
        ARouter.getInstance().build("/public/PublicWebViewActivity")
                .withString("url", "https://docs.example/agreement/pay-agreement.html")
                .withString("title", "电子支付服务协议")
                .navigation();
    }

    private void onPayClick(View view) {
        // The agreement is checked before any loading or network call.
        if (!binding.agreementCheck.isSelected()) {
            showError("请阅读并同意《电子支付服务协议》");
            return;
        }
        showLoading();
        // The certificate price fills both buyQuantity and payAmt. The presenter hides the loading
        // shown above once the order request ends.
        mPresenter.createOrder(pricePackage.getPriceConfigId(),
                platformInfo.getPlatformCode(), "-1".equals(orgInfo.getOrgId()) ? "00" : "01",
                orgInfo.getOrgId(), payMode,
                pricePackage.getCertPrice(),
                pricePackage.getCertPrice(),
                invoiceType, invoiceTitle);
    }

    @Override
    public void showPayModes(List<DictionaryBean> payModeList) {
        // Clear and addAll replace any earlier list. Preselecting the first entry means a paid
        // order always carries a mode whenever the list is not empty.
        payModes.clear();
        if (payModeList.size() > 0) {
            payModeList.get(0).setSelected(true);
            payMode = payModeList.get(0).getDictKey();
        }
        payModes.addAll(payModeList);
        payModeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderCreated(PayOrderBean payOrderBean) {
        // The same free-price test as in initData: a free order skips the payment SDK and goes
        // straight to success.
        if (!TextUtils.isEmpty(pricePackage.getCertPrice()) && Double.parseDouble(pricePackage.getCertPrice()) != 0) {
            // Only "01" uses Alipay. Any other value, including an empty payMode, goes to WeChat
            // Pay.
            if ("01".equals(payMode)) {
                ZTBPayment.aliPay()
                        .setOrderInfo(payOrderBean.getOrderBody())
                        .setOrderNo(payOrderBean.getOutTradeNo())
                        .setPaymentResultListener(new PaymentResultListener() {
                            @Override
                            public void onSuccess(String baseOrderInfo) {
                                returnToPaySuccess(ConfirmOrderActivity.this);
                            }

                            @Override
                            public void onFailed(String response, String errorCode) {
                                // Only the error code is shown; the response text is not used.
                                showError(errorCode);
                            }

                            @Override
                            public void onUnKnow(String baseOrderInfo) {
                                // When the outcome is unknown, loading is shown and the server is
                                // asked for the payment result, using baseOrderInfo as the order
                                // id.
                                showLoading();
                                mPresenter.loadPayResult(baseOrderInfo);
                            }
                        }).startPayment(this);
            } else {
                ZTBPayment.wxPay()
                        .setOrderInfo(payOrderBean.getOrderBody())
                        .setOrderNo(payOrderBean.getOutTradeNo())
                        .setPaymentResultListener(new PaymentResultListener() {
                            @Override
                            public void onSuccess(String baseOrderInfo) {
                                returnToPaySuccess(ConfirmOrderActivity.this);
                            }

                            @Override
                            public void onFailed(String response, String errorCode) {
                                showError(errorCode);
                            }

                            @Override
                            public void onUnKnow(String baseOrderInfo) {
                                showLoading();
                                mPresenter.loadPayResult(baseOrderInfo);
                            }
                        }).startPayment(this);
            }
        } else {
            navigateToPaySuccess();
        }
    }

    @Override
    public void onPayResult(PayResultBean payResultBean) {
        // Only payStatus "00" counts as failure. Any other value, null included, leads to the
        // success page.
        if ("00".equals(payResultBean.payStatus)) {
            //支付失败
            showError("支付失败");
        } else {
            //支付成功
            navigateToPaySuccess();
        }
    }

    static void returnToPaySuccess(ConfirmOrderActivity confirmOrderActivity) {
        confirmOrderActivity.navigateToPaySuccess();
    }

    /**
     * Both success paths end here, whether from an SDK success, a server-confirmed result or a
     * free order.
     */
    private void navigateToPaySuccess() {
        ARouter.getInstance()
                .build("/cert/PaySuccessActivity")
                .withSerializable("orgInfo", orgInfo)
                .withBoolean("isFromFast", isFromFast)
                .navigation();
        // CertPayActivity is also closed, so going back from the success page skips the purchase
        // screens; this screen then finishes itself.
        ActivityUtils.finishActivity(CertPayActivity.class);
        finish();
    }
}
