/*
 * Shows an organization's bank account and lets the user type the amount that was credited to it,
 * then checks that amount through the OrgVerifyPaymentPresenter built in initContract, with every
 * request keyed by the injected orgId. The presenter answers through the PaymentView callbacks:
 * showPayment fills the screen and stores paymentBean, showOrgInfo stores orgInfo and sets the
 * legal-person badge, and showPaymentDetail reports a check result. Button clicks read
 * paymentBean, and the badge click and verification result read orgInfo, so the matching callback
 * must have run first. When no attempts remain, the main button stops verifying and sends the user
 * to request a new payment instead.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.AppHelper;
import app.org.api2.PaymentView;
import app.org.binding.ActivityVerifyPaymentBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;
import com.norvatro.appsign.org.mvp.model.OrgVerifyPaymentModel;
import com.norvatro.appsign.org.mvp.presenter.OrgVerifyPaymentPresenter;

import router.Router;

@Route(path = "/org/OrgVerifyPaymentActivity")
public class OrgVerifyPaymentActivity extends ZTBBaseLoadingPageActivity<OrgVerifyPaymentPresenter> implements PaymentView {

    /**
     * Filled from the "orgId" intent extra by the matching injector, and passed to every presenter
     * request on this screen.
     */
    @Autowired
    String orgId;
    private ActivityVerifyPaymentBinding binding;
    /**
     * Last bean given to showPayment; its remaining attempt count decides what the main button
     * does, and its orgCode and orgName are forwarded when reapplying.
     */
    private OrgQueryPaymentBean paymentBean;
    /**
     * Set only by showOrgInfo; read when the badge is clicked and when a verification result
     * arrives.
     */
    private OrgInfoBean orgInfo;

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.org.R.string.org_payment_verification);
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        // orgInfo is stored even on the early return. When isOrgLegal is "01", legalStatusView and
        // tvApplyAuth are left untouched. Otherwise both are made visible and the icon follows
        // legalAuthStatus. Any value other than 01, 02 or 03, such as the "00" checked elsewhere,
        // gets the apply icon.
        this.orgInfo = orgInfo;
        //01 已经是法人
        if ("01".equals(orgInfo.getIsOrgLegal())) {
            return;
        }
        binding.legalStatusView.setVisibility(View.VISIBLE);
        binding.tvApplyAuth.setVisibility(View.VISIBLE);
        //认证状态 01-成功 02-驳回 03-审核中
        switch (orgInfo.getLegalAuthStatus()) {
            case "01": {
                binding.legalStatusView.setImageResource(com.norvatro.appsign.org.R.mipmap.org_icon_legal_success);
            }
            break;
            case "02": {
                binding.legalStatusView.setImageResource(com.norvatro.appsign.org.R.mipmap.org_icon_legal_refuse);
            }
            break;
            case "03": {
                binding.legalStatusView.setImageResource(com.norvatro.appsign.org.R.mipmap.org_icon_legal_audit);
            }
            break;
            default: {
                binding.legalStatusView.setImageResource(com.norvatro.appsign.org.R.mipmap.org_icon_legal_apply);
            }
            break;
        }
    }

    @Override
    protected View getContentView() {
        binding = ActivityVerifyPaymentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgVerifyPaymentPresenter(new OrgVerifyPaymentModel(), this);
    }

    @Override
    public void initData() {
        // Requests the payment record; onVerifyDialogConfirm also calls this to reload after a
        // failed check.
        mPresenter.queryPayment(orgId);
    }

    @Override
    public void initListener() {
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Normalizes the amount as it is typed. A leading zero not followed by a point is
            // dropped: typing 5 after "0" gives start 1 and count 1, so "05" becomes "5" with the
            // cursor at 1. Math.max stops the cursor from going below 0. Each setText runs this
            // watcher again, so "007" loses one zero per pass until it is "7".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //防止输入小数点之前的两位不为零
                if (s.toString().length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
                    String temp = s.toString().substring(1);
                    binding.etMoney.setText(temp);
                    binding.etMoney.setSelection(Math.max(0, start + count - 1));
                }
                // A leading point becomes "0." with the cursor after it; on re-entry "0." matches
                // neither check, so the rewrite stops there.
                if (s.toString().startsWith(".")) {
                    binding.etMoney.setText("0.");
                    binding.etMoney.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Debounced, so a quick double tap runs onVerifyClick only once.
        ClickUtils.applySingleDebouncing(binding.tvMainBtn, v -> onVerifyClick(v));
        binding.legalStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Legal status "00" opens the license upload page; any other status opens the
                // review page. Both pages get formBankCert true.
                if ("00".equals(orgInfo.getLegalAuthStatus())) {
                    Router.getInstance().build("/org/OrgUploadLicenseActivity")
                            .withString("orgId", orgInfo.getOrgId())
                            .withBoolean("formBankCert", true)
                            .navigation();
                } else {
                    // The second withString for "orgId" replaces the first in the bundle, so the
                    // review page receives this activity's orgId, not orgInfo's.
                    Router.getInstance().build("/org/OrgUploadLicenseReviewActivity")
                            .withString("orgId", orgInfo.getOrgId())
                            .withBoolean("formBankCert", true)
                            .withString("orgId", orgId)
                            .navigation();
                }
            }
        });
    }

    @Override
    public void initView() {
        //说明文字
        setupDescriptionSpan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen requests the payment info again through loadPaymentInfo,
        // which is a different call from the queryPayment made in initData.
        mPresenter.loadPaymentInfo(orgId);
    }

    @Override
    public void showPayment(OrgQueryPaymentBean bean) {
        paymentBean = bean;
        binding.tvOrgName.setText(bean.getOrgName());
        binding.tvBankAccount.setText(bean.getBankCard());
        binding.tvBankName.setText(bean.getBankName());
        // An empty or "0" remaining count disables the amount field and turns the main button into
        // the reapply action. onVerifyClick applies the same test, so the label and the click
        // behaviour agree.
        if (TextUtils.isEmpty(paymentBean.getVerifySurplusNum()) || "0".equals(paymentBean.getVerifySurplusNum())) {
            //验证次数为0设置不可输入和“重新打款”
            binding.etMoney.setEnabled(false);
            binding.tvMainBtn.setText(com.norvatro.appsign.org.R.string.org_reapply_payment);
        } else {
            binding.tvMainBtn.setText(com.norvatro.appsign.org.R.string.org_verify_amount);
        }
        showVerifyTips(bean);
        showContent();
    }

    @Override
    public void showPaymentDetail(OrgQueryPaymentBean bean) {
        // For status "03" the next page depends on orgInfo. If legalAuthStatus or isOrgLegal is
        // "01", it opens the success page. If legalAuthStatus is "00", it opens license upload.
        // Otherwise it opens license review. In every one of these cases this screen then
        // finishes. Any other status clears the input and shows the returned message, and
        // onVerifyDialogConfirm handles the confirm tap.
        if ("03".equals(bean.getStatus())) {
            //如果已通过就挑转到是个对应页面
            if ("01".equals(orgInfo.getLegalAuthStatus()) || "01".equals(orgInfo.getIsOrgLegal())) {
                //已经是法人
                Router.getInstance().build("/org/OrgRegisterSuccessActivity").withString("orgId", orgId).navigation();
            } else if ("00".equals(orgInfo.getLegalAuthStatus())) {
                Router.getInstance().build("/org/OrgUploadLicenseActivity").withString("orgId", orgInfo.getOrgId()).navigation();
            } else {
                Router.getInstance().build("/org/OrgUploadLicenseReviewActivity").withString("orgId", orgId).navigation();
            }
            finish();
        } else {
            binding.etMoney.setText("");
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(bean.getMessage())
                    .setPositiveButton(getString(R.string.confirm), (dialog, which) -> onVerifyDialogConfirm(bean, dialog, which))
                    .show();
        }
    }

    /*说明文字效果*/
    private void setupDescriptionSpan() {
        // Sets tvDesc to the description followed by a guidelines link drawn in blue_common with
        // no underline; tapping the link calls openGuidelines.
        SpanUtils.with(binding.tvDesc)
                .append(getString(com.norvatro.appsign.org.R.string.org_verify_payment_desc))
                .append(getString(com.norvatro.appsign.org.R.string.org_view_guidelines))
                .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> {
                    openGuidelines(view);
                })
                .create();
    }

    private static void openGuidelines(View v) {
        // The web view address is built by AppHelper.getAgreementUrl from the payment process page
        // path.
        Router.getInstance().build("/public/PublicWebViewActivity")
                .withString("url", AppHelper.getAgreementUrl("/enterprise-payment-process/index.html"))
                .navigation();
    }


    /*显示验证次数*/
    private void showVerifyTips(OrgQueryPaymentBean bean) {
        // Writes tvExplain1 as a prefix, then the remaining and maximum attempts in blue_common,
        // then a suffix formatted with the maximum. For example, 2 left of 3 appears as a blue
        // "2/3". tvExplain2 is formatted with the payment maximum.
        SpanUtils.with(binding.tvExplain1).append(getString(com.norvatro.appsign.org.R.string.org_verify_tips_2_1))
                .append(String.format("%1$s/%2$s", bean.getVerifySurplusNum(), bean.getVerifyMaxNum()))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_common))
                .append(String.format(getString(com.norvatro.appsign.org.R.string.org_verify_tips_2_2), bean.getVerifyMaxNum()))
                .create();
        binding.tvExplain2.setText(String.format(getString(com.norvatro.appsign.org.R.string.org_verify_tips_3), bean.getPaymentMaxNum()));
    }

    private void onVerifyClick(View v) {
        // With no attempts left, the click goes straight to requesting a new payment and never
        // verifies.
        if (TextUtils.isEmpty(paymentBean.getVerifySurplusNum()) || "0".equals(paymentBean.getVerifySurplusNum())) {
            //直接去重新打款
            navigateToApplyPayment();
            return;
        }
        // A blank amount, after trimming, only shows a prompt and sends nothing.
        if (TextUtils.isEmpty(binding.etMoney.getText().toString().trim())) {
            showMessage(getString(com.norvatro.appsign.org.R.string.org_enter_amount));
            return;
        }
        // The amount is sent only after the user confirms in this dialog; the negative button just
        // closes it.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(R.string.prompt))
                .setMessage(com.norvatro.appsign.org.R.string.org_enter_right_amount)
                .setPositiveButton(R.string.verify_now, new VerifyClickListener(this))
                .setNegativeButton(com.norvatro.appsign.org.R.string.org_not_credited, null)
                .show();
    }

    //验证金额
    private void verifyPayment() {
        showLoading();
        // The trimmed text is sent exactly as entered, together with orgId, without being parsed
        // as a number.
        mPresenter.queryPaymentByCode(orgId, binding.etMoney.getText().toString().trim());
    }

    //验证失败点击确定
    private void onVerifyDialogConfirm(OrgQueryPaymentBean bean, DialogInterface dialog, int which) {
        // Status "00" closes the screen; any other status shows loading and reloads the record
        // through initData.
        if ("00".equals(bean.getStatus())) {
            finish();
        } else {
            showLoading();
            initData();
        }
    }

    private void navigateToApplyPayment() {
        // Carries orgId, plus orgCode and orgName from paymentBean, to the apply page, then
        // finishes this screen.
        Router.getInstance().build("/org/OrgApplyPaymentActivity")
                .withString("orgId", orgId)
                .withString("orgCode", paymentBean.getOrgCode())
                .withString("orgName", paymentBean.getOrgName()).navigation();
        finish();
    }


    /**
     * Positive-button handler for the verification confirm dialog; it holds the activity and calls
     * its private verifyPayment.
     */
    private static class VerifyClickListener implements DialogInterface.OnClickListener {
        private final OrgVerifyPaymentActivity activity;

        VerifyClickListener(OrgVerifyPaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.verifyPayment();
        }
    }
}
