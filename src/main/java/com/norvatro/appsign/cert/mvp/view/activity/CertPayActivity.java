/*
 * Runs the certificate purchase screen: an identity and a platform are supplied by the caller or
 * picked by the user, and each choice starts a chain of presenter requests whose callbacks fill in
 * the next part of the screen. Choosing a platform loads its status, then the CA qualification
 * list, then (when a package is required) the price types and the packages of the first type.
 * Selecting a package requests its calculated amount. Confirming checks the selections and submits
 * them, and later callbacks show confirmation dialogs, ask for a payment method, create the order
 * and start aliPay or wxPay payment before opening the success screen. Shared fields such as
 * orgInfo, platformCode, selectedPackage, selectedCert and packageRequired are read by many
 * callbacks, and selections made on other screens come back as EventBus messages or, for the
 * invoice title, as an activity result.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.CalculateAmountBean;
import com.norvatro.appsign.cert.bean.CertCaBean;
import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.cert.bean.PlatformStatusBean;
import com.norvatro.appsign.cert.bean.PriceListBean;
import com.norvatro.appsign.cert.bean.PriceTypeBean;
import com.norvatro.appsign.cert.mvp.model.CertPayModel;
import com.norvatro.appsign.cert.mvp.presenter.CertPayPresenter;
import com.norvatro.appsign.cert.mvp.view.adapter.CerPriceTypeAdapter;
import com.norvatro.appsign.cert.mvp.view.adapter.CertPackageAdapter;
import com.norvatro.appsign.cert.mvp.view.dialog.PayConfirmDialog;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.common.widget.dialog.ZTBPayConfirmDialog;
import com.norvatro.appsign.payment.PaymentResultListener;
import com.norvatro.appsign.payment.ZTBPayment;

import java.util.ArrayList;
import java.util.List;

import app.AppHelper;

import app.cert.api2.CertOrderView;

import app.cert.binding.PayBinding;

import app.util.ClickThrottle;

import event.EventMessage;

import router.Router;

import app.storage.PrefsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers may pass "orgInfo" and "platform" extras. Whether they are present decides if identity
 * and platform can still be changed on this screen.
 */
@Route(path = "/cert/CertPayActivity")
public class CertPayActivity extends ZTBBaseActivity<CertPayPresenter> implements CertOrderView {

    /**
     * Set in getContentView; every view access in this class goes through it.
     */
    private PayBinding binding;
    /**
     * Backs priceTypeAdapter. showPriceTypes replaces its contents, and after a tab click exactly
     * the clicked entry is marked selected.
     */
    private List<PriceTypeBean> priceTypeList = new ArrayList<>();
    /**
     * Created in initView but attached to rvPriceType only in showPriceTypes, because the grid's
     * column count equals the number of price types.
     */
    private CerPriceTypeAdapter priceTypeAdapter;
    //证书套餐列表
    private List<PriceListBean> packageList = new ArrayList<>();
    /**
     * Shows packageList. The activity changes that list itself and then notifies this adapter.
     */
    private CertPackageAdapter packageAdapter;
    //选中套餐
    private PriceListBean selectedPackage;
    /**
     * Copied from platformInfo in onPlatformSelected and reset to an empty string by
     * clearSelection. The confirm button treats an empty value as no platform chosen.
     */
    private String platformCode;
    /**
     * Defaults to the first entry in showCertCas, can be replaced by a "cert" event, and is
     * cleared in showInvoiceResult.
     */
    private CertCaBean selectedCert;
    //是否需要显示套餐选择
    private boolean packageRequired = true;
    //机构身份
    @Autowired
    OrgInfoBean autowiredOrgInfo;
    /**
     * The identity used for requests. It starts as autowiredOrgInfo when one is supplied and is
     * replaced by "select_org" events. Every request maps org id "-1" to type "00" and any other
     * id to "01".
     */
    private OrgInfoBean orgInfo;
    //选中平台
    @Autowired
    PlatformInfoBean autowiredPlatformInfo;
    /**
     * The platform in use. While autowiredPlatformInfo is non-null, the platform counts as fixed:
     * the picker is blocked and error dialogs close the screen instead of clearing the selection.
     */
    private PlatformInfoBean platformInfo;
    //当前支付方式
    private String payType;
    //证书资质列表
    private ArrayList<CertCaBean> certList = new ArrayList<>();
    //开票信息
    private String invoiceStatus = "00";//是否开票 00：不开 01：开
    /**
     * Sent to the invoice screen and read back in onActivityResult, where an empty title means no
     * invoice.
     */
    private InvoiceTitleListBean invoiceTitle = new InvoiceTitleListBean();//发票抬头

    @Override
    public boolean useEventBus() {
        // Keeps onEventBus in use for platform, identity, CA and authorisation results.
        return true;
    }

    @Override
    public void initContract() {
        // The presenter gets this activity as its view, so its replies arrive through the
        // CertOrderView methods below.
        mPresenter = new CertPayPresenter(new CertPayModel(), this);
    }

    @Override
    public void initListener() {
        // A tab that was not yet selected empties the package list and requests the packages of
        // its type. Tapping the tab that is already selected only refreshes the highlight.
        priceTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!priceTypeList.get(position).isSelected()) {
                //重新获取套餐list
                packageList.clear();
                packageAdapter.notifyDataSetChanged();
                showLoading();
                mPresenter.loadPriceList(platformCode, priceTypeList.get(position).getCaPriceType(), "-1".equals(orgInfo.getOrgId()) ? "00" : "01");
            }
            //选项切换
            for (int i = 0; i < priceTypeList.size(); i++) {
                priceTypeList.get(i).setSelected(i == position);
            }
            // Example: with three tabs, tapping position 1 picks the centre background. With one
            // tab or more than three, the background stays as showPriceTypes set it.
            updateTabBackground(position);
            priceTypeAdapter.notifyDataSetChanged();
        });

        // An unselected package first clears every selected flag, because selectPackage only sets
        // the new one. Tapping the package that is already selected does nothing.
        packageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!packageList.get(position).isSelected()) {
                for (PriceListBean priceListBean : packageList) {
                    priceListBean.setSelected(false);
                }
                selectPackage(packageList.get(position));
            }
        });
        //选择平台
        binding.llPlatform.setOnClickListener(v -> {
            // A platform passed in by the caller is fixed and cannot be changed here.
            if (autowiredPlatformInfo != null) {
                return;
            }
            // The picker needs an org id, so an identity must be chosen first.
            if (ObjectUtils.isEmpty(orgInfo) || TextUtils.isEmpty(orgInfo.getOrgId())) {
                showMessage(getString(R.string.cert_please_choose_identity));
                return;
            }
            // The choice comes back as a "select_platform" event in onEventBus.
            Router.getInstance().build("/platform/PayPlatformSelectActivity")
                    .withString("orgId",orgInfo.getOrgId())
                    .withSerializable("platform", platformInfo)
                    .navigation();
        });
        //勾选支付协议
        binding.llPayment.setOnClickListener(v -> {
            // The tick is saved under "sp_check_payment" and restored in initView, so agreeing
            // once carries over to later visits.
            binding.ivPayment.setSelected(!binding.ivPayment.isSelected());
            PrefsUtil.putBoolean(mContext, "sp_check_payment", binding.ivPayment.isSelected());
        });
        //支付协议
        binding.tvAgreement.setOnClickListener(v -> {
            Router.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", AppHelper.getAgreementUrl("/pay-agreement.html"))
                    .withString("title", getString(R.string.cert_pay_service))
                    .navigation();
        });
        //确认购买
        binding.tvConfirm.setOnClickListener(v -> {
            // Taps that ClickThrottle reports as rapid are dropped, which keeps one tap burst from
            // submitting twice.
            if (ClickThrottle.isRapidClick())
                return;
            // Checks run in a fixed order: identity, platform, package (only while
            // packageRequired), CA qualification, then agreement. The first failure shows its
            // message and stops.
            if (ObjectUtils.isEmpty(orgInfo)) {
                showMessage(getString(R.string.cert_please_choose_identity));
                return;
            }
            if (ObjectUtils.isEmpty(platformCode)) {
                showMessage(getString(com.norvatro.appsign.common.R.string.please_choose_platform));
                return;
            }
            if (packageRequired) {
                if (ObjectUtils.isEmpty(selectedPackage)) {
                    showMessage(getString(R.string.cert_please_choose_package));
                    return;
                }
            }
            if (ObjectUtils.isEmpty(selectedCert)) {
                showMessage(getString(R.string.cert_please_choose_cert));
                return;
            }
            if (!binding.ivPayment.isSelected()) {
                showMessage(getString(R.string.cert_read_agree_service));
                return;
            }
            submitOrderRequest();
        });
        //证书资质选择
        binding.llCaCert.setOnClickListener(v -> {
            // Passes the current cert code (empty when none) and the full CA list. The choice
            // returns as a "cert" event.
            Router.getInstance().build("/cert/CertSelectCaActivity")
                    .withString("certCode", ObjectUtils.isNotEmpty(selectedCert) ? selectedCert.getCertCode() : "")
                    .withSerializable("certList", certList)
                    .navigation();
        });
        //是否开票
        binding.llInvoice.setOnClickListener(v -> {
            // Request code 1 must match the check in onActivityResult.
            Router.getInstance().build("/my/SelectInvoiceActivity")
                    .withSerializable("invoiceTitle", invoiceTitle)
                    .navigation(this, 1);
        });
        //提示信息
        binding.btnTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(R.string.cert_identity_tips)
                        .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), null)
                        .show();
            }
        });
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        packageAdapter = new CertPackageAdapter(packageList);
        binding.recyclerView.setAdapter(packageAdapter);
        //标题
        binding.titleBar.adjustStatusBarHeight();
        //价格选择
        priceTypeAdapter = new CerPriceTypeAdapter(priceTypeList);
        //身份确定
        if (ObjectUtils.isNotEmpty(autowiredOrgInfo)) {
            // An identity supplied by the caller is fixed, and this branch sets up no identity
            // picker.
            orgInfo = autowiredOrgInfo;
            binding.tvPayPerson.setText(orgInfo.getOrgName());
            if ("-1".equals(autowiredOrgInfo.getOrgId())) {
                binding.llPersonTips.setVisibility(View.VISIBLE);
            }
            // A platform is taken from the caller only together with an identity. It starts the
            // loading chain at once and hides the platform arrow.
            if (ObjectUtils.isNotEmpty(autowiredPlatformInfo)) {
                platformInfo = autowiredPlatformInfo;
                onPlatformSelected();
                binding.ivSelectPlatform.setVisibility(View.GONE);
            }
        } else {
            //立即购买没有机构身份
            binding.ivSelectPerson.setVisibility(View.VISIBLE);
            //选择机构
            binding.llPayPerson.setOnClickListener(v -> {
                // Only this branch shows ivSelectPerson, which navigateToPaySuccess later reports
                // as isFromFast. The chosen identity returns as a "select_org" event.
                Router.getInstance().build("/org/SelectIdentityActivity")
                        .withSerializable("orgInfo", orgInfo)
                        .navigation();
            });
        }

        // Restores the agreement tick saved by the llPayment handler; it is unticked when nothing
        // was saved.
        boolean checkPayment = PrefsUtil.getBoolean(mContext, "sp_check_payment", false);
        binding.ivPayment.setSelected(checkPayment);
    }

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        binding = PayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * 加载机构下证书信息
     */
    @Override
    public void showCertCas(List<CertCaBean> certList) {
        // An empty result leaves certList empty and selectedCert unchanged, and the chain stops
        // here.
        this.certList.clear();
        if (certList.isEmpty()) {
            return;
        }
        this.certList.addAll(certList);
        // The first CA is the default. When it is the only one there is nothing to choose, so its
        // row is hidden.
        selectedCert = certList.get(0);
        if (certList.size() == 1) {
            binding.llCaCert.setVisibility(View.GONE);
        } else {
            binding.llCaCert.setVisibility(View.VISIBLE);
            binding.tvCaCert.setText(selectedCert.getCertName());
        }
        // With a package required, the chain goes on to price types. Otherwise the screen switches
        // to the no-package layout: price, invoice and tip rows hidden, and the confirm button
        // using the free background.
        if (packageRequired) {
            mPresenter.loadPriceTypes("-1".equals(orgInfo.getOrgId()) ? "00" : "01", platformCode);
        } else {
            hideLoading();
            binding.llPriceList.setVisibility(View.VISIBLE);
            binding.llPriceView.setVisibility(View.GONE);
            binding.llInvoice.setVisibility(View.GONE);
            binding.llTips.setVisibility(View.GONE);
            binding.tvConfirm.setBackgroundResource(R.mipmap.cert_btn_pay_confirm_free);
        }

    }

    @Override
    public void showProgress() {
        // Shows a warning with a continue option. Continuing runs the same request as an agreed
        // "cert_auth_result" event: checkPayStatus with the package's price type when a package is
        // required, otherwise saveInvoiceTitle for the selected CA.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                .setMessage(R.string.cert_load_letter_error)
                .setPositiveButton(getString(R.string.cert_continue_pay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (packageRequired) {
                            showLoading();
                            mPresenter.checkPayStatus(platformCode, "-1".equals(orgInfo.getOrgId()) ? "00" : "01", "-1".equals(orgInfo.getOrgId()) ? null : orgInfo.getOrgId(), selectedPackage.getPriceType());
                        } else {
                            showLoading();
                            mPresenter.saveInvoiceTitle(orgInfo.getOrgId(), platformCode, selectedCert.getCertCode());
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cert_cancel_pay), null)
                .create()
                .show();
    }

    @Override
    public void hideProgress() {
        // Ends loading and asks for purchase confirmation in personal or organisation wording;
        // confirming either dialog requests payment modes.
        hideLoading();
        //机构ID为-1时为个人身份
        if ("-1".equals(orgInfo.getOrgId())) {
            showUserConfirmDialog();
        } else {
            showOrgConfirmDialog();
        }
    }

    @Override
    public void showOrderError(String msg) {
        // On confirm, a platform chosen on this screen is cleared so that another can be picked,
        // while a platform fixed by the caller closes the screen.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                .setMessage(msg)
                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (autowiredPlatformInfo == null) {
                            clearSelection();
                        } else {
                            finish();
                        }

                    }
                })
                .create()
                .show();
    }

    /**
     * 字典数据加载结果
     */
    @Override
    public void showDictionaries(List<DictionaryBean> dictList) {
        // An empty list of payment options is reported as a package loading failure.
        if (dictList.isEmpty()) {
            showMessage(getString(R.string.cert_get_package_error));
        } else {
            // The first option is preselected for the dialog.
            dictList.get(0).setSelected(true);
            //选择支付方式
            if (TextUtils.isEmpty(selectedPackage.getCertPrice()) || Double.parseDouble(selectedPackage.getCertPrice()) == 0) {
                // A free package (price empty or parsing to zero, e.g. "0.00" gives 0.0) skips the
                // dialog and orders with the first option's key.
                payType = dictList.get(0).getDictKey();
                createOrder(payType);
            } else {
                // For a paid package the dialog shows the price as its title, plus the service
                // name and the end time stored by showAmount. The chosen key is kept in payType,
                // which showPayOrder reads.
                new PayConfirmDialog.PayConfirmDialogBuilder(mContext)
                        .setTitle(selectedPackage.getCertPrice())
                        .setMessage(selectedPackage.getPayServiceName() + getString(R.string.cert_package_time_to) + selectedPackage.getCalculateEndTime())
                        .setDictList(dictList)
                        .setListener(new PayConfirmDialog.OnPayConfirmListener() {
                            @Override
                            public void onConfirm(String dictKey) {
                                payType = dictKey;
                                createOrder(dictKey);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * 价格类型获取成功
     */
    @Override
    public void showPriceTypes(ZTBHttpResult<List<PriceTypeBean>> data) {
        // Tips are hidden first and shown again only when price types exist.
        binding.llTips.setVisibility(View.GONE);
        List<PriceTypeBean> priceTypeList = data.getData();
        // Clearing packages before loadPriceList keeps showPriceList's addAll from appending to an
        // older list.
        packageList.clear();
        if (ObjectUtils.isNotEmpty(priceTypeList)) {
            binding.llPriceList.setVisibility(View.VISIBLE);
            binding.llPriceView.setVisibility(View.VISIBLE);
            binding.llInvoice.setVisibility(View.VISIBLE);
            binding.llTips.setVisibility(View.VISIBLE);
            // One grid column per price type keeps all tabs in a single row; e.g. 3 types give 3
            // columns.
            binding.rvPriceType.setLayoutManager(new GridLayoutManager(mContext, priceTypeList.size()));
            binding.rvPriceType.setAdapter(priceTypeAdapter);
            // The first type is selected and its packages are requested at once.
            priceTypeList.get(0).setSelected(true);
            this.priceTypeList.clear();
            this.priceTypeList.addAll(priceTypeList);
            priceTypeAdapter.notifyDataSetChanged();
            mPresenter.loadPriceList(platformCode, priceTypeList.get(0).getCaPriceType(), "-1".equals(orgInfo.getOrgId()) ? "00" : "01");
            // The background matches the first tab being selected: a single tab, left of two, or
            // left of three for three or more.
            if (priceTypeList.size() == 1) {
                binding.rvPriceType.setBackgroundResource(R.mipmap.cert_bg_tab_1);
            } else if (priceTypeList.size() == 2) {
                binding.rvPriceType.setBackgroundResource(R.mipmap.cert_bg_tab_left_2);
            } else {
                binding.rvPriceType.setBackgroundResource(R.mipmap.cert_bg_tab_left_3);
            }
        } else {
            // With no price types, loading ends. Confirming the dialog clears a platform that can
            // still be changed, or closes the screen when the caller fixed it.
            hideLoading();
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(R.string.cert_no_package)
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), (dialog1, which) -> {
                        if (autowiredPlatformInfo == null) {
                            clearSelection();
                        } else {
                            finish();
                        }
                    })
                    .show();
        }


    }

    /**
     * 下单成功
     */
    @Override
    public void showPayOrder(PayOrderBean bean) {
        // Uses the same free test as selectPackage. A free order needs no payment and goes
        // straight to success with free set to true.
        if (TextUtils.isEmpty(selectedPackage.getCertPrice()) || Double.parseDouble(selectedPackage.getCertPrice()) == 0) {
            navigateToPaySuccess(true);
        } else {
            // payType "01" uses aliPay and any other key uses wxPay. Both take the order body and
            // trade number from the order.
            if ("01".equals(payType)) {
                ZTBPayment.aliPay()
                        .setOrderInfo(bean.getOrderBody())
                        .setOrderNo(bean.getOutTradeNo())
                        .setPaymentResultListener(new PaymentResultListener() {
                            @Override
                            public void onSuccess(String orderNo) {
                                navigateToPaySuccess(false);
                            }

                            @Override
                            public void onFailed(String errCode, String errDesc) {
                                // A failed payment only shows the error, so the user stays on this
                                // screen.
                                showMessage(errDesc);
                            }

                            @Override
                            public void onUnKnow(String orderNo) {
                                // An unknown outcome asks the presenter for the order's pay result
                                // instead of assuming success or failure.
                                showLoading();
                                mPresenter.loadPayResult(orderNo);
                            }
                        })
                        .startPayment(this);
            } else {
                ZTBPayment.wxPay()
                        .setOrderInfo(bean.getOrderBody())
                        .setOrderNo(bean.getOutTradeNo())
                        .setPaymentResultListener(new PaymentResultListener() {
                            @Override
                            public void onSuccess(String orderNo) {
                                navigateToPaySuccess(false);
                            }

                            @Override
                            public void onFailed(String errCode, String errDesc) {
                                showMessage(errDesc);
                            }

                            @Override
                            public void onUnKnow(String orderNo) {
                                showLoading();
                                mPresenter.loadPayResult(orderNo);
                            }
                        })
                        .startPayment(this);
            }
        }
    }

    @Override
    public void showPaySuccess() {
        // Tells the success screen the purchase was free.
        navigateToPaySuccess(true);
    }

    @Override
    public void showPayResult(PayResultBean bean) {
        // Uri.decode turns the %-escapes in protocolUrl back into characters before the URL is
        // passed on.
        String protocolUrl = Uri.decode(bean.protocolUrl);
        // from is 1 when the caller fixed the platform and 2 otherwise.
        Router.getInstance().build("/cert//CertAuthWebActivity")
                .withInt("from", autowiredPlatformInfo != null ? 1 : 2)
                .withString("url", protocolUrl)
                .withString("orgId", orgInfo.getOrgId())
                .withString("platform", platformInfo.getPlatformCode())
                .withString("certCa", selectedCert.getCertName())
                .withString("certCode", selectedCert.getCertCode())
                .navigation();
    }

    @Override
    public void showPriceList(List<PriceListBean> data) {
        // Appends new packages, relying on callers to clear packageList before each loadPriceList.
        // The first new package is selected, which also requests its amount.
        packageList.addAll(data);
        binding.llPriceList.setVisibility(View.VISIBLE);
        //默认选中第一个套餐
        selectPackage(data.get(0));
        packageAdapter.notifyDataSetChanged();
    }

    /**
     * 清空平台
     */
    public void clearSelection() {
        // Resets platform and package so the flow restarts from the platform choice. Identity, CA
        // list and price types are left as they are, and platformCode becomes empty rather than
        // null.
        platformInfo = null;
        platformCode = "";
        binding.tvPlatform.setText("");
        selectedPackage = null;
        binding.llPriceList.setVisibility(View.GONE);
        binding.tvPrice.setText("0.00");
    }

    @Override
    public void showInvoiceResult(String msg) {
        // Drops the CA list and choice so that they are loaded again for the next platform.
        // Confirming then clears or closes as in showOrderError.
        certList.clear();
        selectedCert = null;
        hideLoading();
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(com.norvatro.appsign.common.R.string.prompt)
                .setMessage(msg)
                .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (autowiredPlatformInfo == null) {
                            clearSelection();
                        } else {
                            finish();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the invoice screen's result (request 1 with RESULT_OK). A cancelled result
        // keeps the previous invoice choice.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            invoiceTitle = (InvoiceTitleListBean) data.getSerializableExtra("invoiceTitle");
            // An empty title means no invoice and status "00". Any title sets "01" and is shown in
            // the row.
            if (TextUtils.isEmpty(invoiceTitle.getInvoiceTitle())) {
                invoiceStatus = "00";
                binding.tvInvoice.setText(getString(R.string.cert_invoice_not_now));
            } else {
                invoiceStatus = "01";
                binding.tvInvoice.setText(invoiceTitle.getInvoiceTitle());
            }
        }
    }

    private void selectPackage(PriceListBean pkg) {
        // Callers must already have cleared the other selected flags.
        pkg.setSelected(true);
        packageAdapter.notifyDataSetChanged();
        selectedPackage = pkg;
        binding.llTips.setVisibility(View.VISIBLE);
        // Price type "01" shows tip 3, and any other type shows tip 2.
        if ("01".equals(selectedPackage.getPriceType())) {
            binding.tvTips2.setVisibility(View.GONE);
            binding.tvTips3.setVisibility(View.VISIBLE);
        } else {
            binding.tvTips2.setVisibility(View.VISIBLE);
            binding.tvTips3.setVisibility(View.GONE);
        }
        showLoading();
        // The reply comes in showAmount, which fills in the price and the package's end time.
        mPresenter.calculateAmount(selectedPackage.getCaType(), orgInfo.getOrgId(), platformCode, selectedPackage.getPriceConfigId());
        // A free package (price "" or "0") disables the invoice row, while a paid one enables it
        // and shows the not-now text.
        if (TextUtils.isEmpty(pkg.getCertPrice()) || Double.parseDouble(pkg.getCertPrice()) == 0) {
            //免费证书
            binding.llInvoice.setEnabled(false);
            binding.tvInvoice.setText(R.string.cert_invoice_cannot);
            binding.ivNext.setVisibility(View.GONE);
        } else {
            binding.llInvoice.setEnabled(true);
            binding.tvInvoice.setText(R.string.cert_invoice_not_now);
            binding.ivNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage2(String msg) {
        // The negative button is labelled continue and leads through hideProgress to the
        // confirmation dialogs. The positive one is labelled cancel and closes the screen.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                .setMessage(msg)
                .setNegativeButton(R.string.cert_continue_pay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideProgress();
                    }
                })
                .setPositiveButton(R.string.cert_cancel_pay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void showToast(String msg) {
        // A failure dialog whose confirm closes the screen.
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(R.string.cert_handle_fail)
                .setMessage(msg)
                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Runs on the main thread, so views can be updated directly.
        Bundle bundle = event.getBundle();
        if ("select_platform".equals(event.getType())) {
            //选择平台回调
            platformInfo = (PlatformInfoBean) bundle.getSerializable("platform");
            onPlatformSelected();
        } else if ("select_org".equals(event.getType())) {
            // A new identity makes the current platform and package stale, so both are cleared.
            orgInfo = (OrgInfoBean) bundle.getSerializable("org");
            binding.tvPayPerson.setText(orgInfo.getOrgName());
            clearSelection();
        } else if ("cert_auth_result".equals(event.getType())) {
            // Only an agreement continues the purchase, using the same two requests as the
            // continue button in showProgress.
            boolean authResult = bundle.getBoolean("agree");
            if (authResult) {
                if (packageRequired) {
                    showLoading();
                    mPresenter.checkPayStatus(platformCode, "-1".equals(orgInfo.getOrgId()) ? "00" : "01", "-1".equals(orgInfo.getOrgId()) ? null : orgInfo.getOrgId(), selectedPackage.getPriceType());
                } else {
                    showLoading();
                    mPresenter.saveInvoiceTitle(orgInfo.getOrgId(), platformCode, selectedCert.getCertCode());
                }
            }
        } else if ("cert".equals(event.getType())) {
            // The CA chosen on the selection screen replaces the default.
            selectedCert = (CertCaBean) bundle.getSerializable("certCa");
            binding.tvCaCert.setText(selectedCert.getCertName());
        }
    }

    @Override
    public void showPaymentResult(PayResultBean bean) {
        // Status "00" means not paid: the error is shown and the user stays. Any other status
        // opens the success screen.
        if ("00".equals(bean.payStatus)) {
            showMessage(getString(R.string.cert_pay_error));
        } else {
            navigateToPaySuccess(false);
        }
    }

    @Override
    public void showPlatformStatus(PlatformStatusBean data) {
        // Handle status "01" asks the user first. Confirming sets packageRequired to false, and
        // choosing a platform sets it back to true. Either answer then loads the CA list.
        if (ObjectUtils.isNotEmpty(data) && "01".equals(data.getHandleStatus())) {
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(data.getHandleTips())
                    .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            packageRequired = false;
                            showLoading();
                            mPresenter.loadCaList(orgInfo.getOrgId(), "-1".equals(orgInfo.getOrgId()) ? "00" : "01", platformCode);
                        }
                    })
                    .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoading();
                            mPresenter.loadCaList(orgInfo.getOrgId(), "-1".equals(orgInfo.getOrgId()) ? "00" : "01", platformCode);
                        }
                    })
                    .show();
        } else {
            showLoading();
            // Without that status the CA list loads at once, and packageRequired keeps the true
            // value set by onPlatformSelected.
            mPresenter.loadCaList(orgInfo.getOrgId(), "-1".equals(orgInfo.getOrgId()) ? "00" : "01", platformCode);
        }
    }

    @Override
    public void showAmount(CalculateAmountBean data) {
        //计算出来的价格
        binding.tvPrice.setText(data.getPayAmount());
        // Stores the end time on the package so that the payment dialog in showDictionaries can
        // show it.
        selectedPackage.setCalculateEndTime(data.getCalculateEndTime());
    }

    /**
     * 选择平台完成，更新界面
     */
    private void onPlatformSelected() {
        // Every new platform starts with a package required, and showPlatformStatus may turn that
        // off.
        packageRequired = true;
        platformCode = platformInfo.getPlatformCode();
        binding.tvPlatform.setText(platformInfo.getPlatformName());
        showLoading();
        // The platform status reply arrives in showPlatformStatus.
        mPresenter.loadPlatformStatus(orgInfo.getOrgId(), platformCode);
    }

    /**
     * 创建支付订单
     */
    private void createOrder(String payType) {
        showLoading();
        // The price is passed twice, the CA code falls back to "", and the platform code comes
        // from platformInfo rather than platformCode, so platformInfo must be non-null here.
        mPresenter.createPayOrder(selectedPackage.getPriceConfigId(),
                platformInfo.getPlatformCode(),
                "-1".equals(orgInfo.getOrgId()) ? "00" : "01",
                orgInfo.getOrgId(),
                payType,
                selectedPackage.getCertPrice(),
                ObjectUtils.isNotEmpty(selectedCert) ? selectedCert.getCertCode() : "",
                selectedPackage.getCertPrice(),
                invoiceStatus,
                invoiceTitle);
    }

    /**
     * 支付成功页面
     */
    private void navigateToPaySuccess(boolean free) {
        // isFromFast is true only when the identity picker was shown, meaning no identity was
        // passed in. The screen closes after starting the success screen.
        Router.getInstance().build("/cert/PaySuccessActivity")
                .withSerializable("orgInfo", orgInfo)
                .withBoolean("isFree", free)
                .withBoolean("isFromFast", binding.ivSelectPerson.getVisibility() == View.VISIBLE)
                .navigation();
        finish();
    }

    private void submitOrderRequest() {
        // Sends identity type, org id, platform code and CA code (empty when none); the
        // presenter's reply arrives through the CertOrderView methods.
        mPresenter.submitPayment("-1".equals(orgInfo.getOrgId()) ? "00" : "01", orgInfo.getOrgId(), platformInfo.getPlatformCode(), ObjectUtils.isNotEmpty(selectedCert) ? selectedCert.getCertCode() : "");
    }

    public void showOrgConfirmDialog() {
        // Organisation wording. Confirming asks the presenter for payment modes, and cancelling
        // only closes the dialog.
        new ZTBPayConfirmDialog.PayConfirmBuilder(mContext)
                .setTitle(R.string.cert_confirm_org)
                .setMessage(R.string.cert_buy_tips_org)
                .setPositiveButtonRes(com.norvatro.appsign.common.R.string.cert_confirm_buy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.loadPayModes();
                    }
                })
                .setNegativeButton(getString(R.string.cert_cancel_pay), null)
                .show3();
    }

    public void showUserConfirmDialog() {
        // The personal variant adds a subtitle and otherwise works like showOrgConfirmDialog.
        new ZTBPayConfirmDialog.PayConfirmBuilder(mContext)
                .setTitle(com.norvatro.appsign.common.R.string.cert_confirm_user)
                .setMessage(R.string.cert_buy_tips_user)
                .setSubtitle(R.string.cert_buy_hint_user)
                .setPositiveButtonText(getString(com.norvatro.appsign.common.R.string.cert_confirm_buy), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.loadPayModes();
                    }
                })
                .setNegativeButton(getString(R.string.cert_cancel_pay), null)
                .show3();
    }

    private void updateTabBackground(int position) {
        // Only layouts with two or three tabs have a background per position; any other count
        // keeps the current one.
        if (priceTypeAdapter.getData().size() == 2) {
            binding.rvPriceType.setBackgroundResource(position == 0 ? R.mipmap.cert_bg_tab_left_2 : R.mipmap.cert_bg_tab_right_2);
        } else if (priceTypeAdapter.getData().size() == 3) {
            if (position == 0) {
                binding.rvPriceType.setBackgroundResource(R.mipmap.cert_bg_tab_left_3);
            } else if (position == 1) {
                binding.rvPriceType.setBackgroundResource(R.mipmap.cert_bg_tab_center_3);
            } else {
                binding.rvPriceType.setBackgroundResource(R.mipmap.cert_bg_tab_right_3);
            }
        }
    }
}
