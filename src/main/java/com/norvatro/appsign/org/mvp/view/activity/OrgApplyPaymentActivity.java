/*
 * Runs the payment verification step: the user picks an opening bank, enters a bank account, and
 * the screen asks the presenter to query payment information for the organization. The bank is
 * picked on a separate screen opened with orgId, and the choice comes back as an event that fills
 * bankId and bankName. The presenter's answer arrives in showPaymentRecord. That method either
 * moves on to payment verification or shows the returned message in an error dialog.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.org.binding.ApplyPaymentBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;
import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;
import com.norvatro.appsign.org.mvp.model.OrgApplyPaymentModel;
import com.norvatro.appsign.org.mvp.presenter.OrgApplyPaymentPresenter;

import app.org.api2.PaymentRecordView;

import app.AppHelper;

import router.Router;

import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName OrgApplyPaymentActivity
 * @Description 支付验证
 *
 */
@Route(path = "/org/OrgApplyPaymentActivity")
public class OrgApplyPaymentActivity extends ZTBBaseLoadingPageActivity<OrgApplyPaymentPresenter>
        implements PaymentRecordView {

    /**
     * Created in getContentView, and every later view access goes through it, so it is null until
     * the content view has been inflated.
     */
    private ApplyPaymentBinding binding;
    @Autowired
    String orgId;
    // 选择的开户银行
    private String bankId;
    /**
     * Set together with bankId in onEventBus and sent with the query; it stays null until a bank
     * is chosen.
     */
    private String bankName;
    @Autowired
    String orgName;
    @Autowired
    String orgCode;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_payment_verification);
    }

    @Override
    protected View getContentView() {
        binding = ApplyPaymentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyPaymentPresenter(new OrgApplyPaymentModel(), this);
    }

    @Override
    public void initListener() {
        // The bank row and the apply button share one debounced handler, so rapid repeat taps are
        // dropped and a double tap does not send two queries.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(new View[]{binding.selectBankLayout, binding.apply}, view -> {
            onViewClick(view);
        });
    }

    /**
     * 所有点击事件
     * @param view
     */
    private void onViewClick(View view) {
        if (view.getId() == R.id.llSelectBank) {
            getFocus(view);
            // Only orgId is passed to the bank screen; the chosen bank is picked up later in
            // onEventBus.
            Router.getInstance().build("/org/OrgSelectBankActivity")
                    .withString("orgId", orgId).navigation();
        } else if (view.getId() == R.id.tvApply) {
            // Checks run bank first, then account; the first failure shows its message and returns
            // before any loading is shown.
            if (TextUtils.isEmpty(bankId)) {
                showMessage(getString(R.string.org_please_choose_bank));
                return;
            }
            if (TextUtils.isEmpty(binding.bankAccount.getText().toString().trim())) {
                showMessage(getString(R.string.org_enter_bank_account));
                return;
            }
            showLoading();
            // The account is trimmed and upper-cased before sending, so " ab12cd " goes out as
            // "AB12CD".
            mPresenter.queryPaymentInfo(orgId, binding.bankAccount.getText().toString().trim().toUpperCase(), bankId, bankName);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        showContent();
        binding.accountName.setText(orgName);
        // Opens the certification guide as a popup web page 300 ms after each initView call; it is
        // the same page the description link opens.
        binding.accountName.postDelayed(new Runnable() {
            @Override
            public void run() {
                Router.getInstance().build("/public/PublicWebViewActivity")
                        .withString("title", getString(R.string.org_certification_guidelines))
                        .withString("url",
                                AppHelper.getAgreementUrl("/enterprise-payment-process/index.html"))
                        .withBoolean("popup", true)
                        .navigation();
            }
        }, 300L);
        // The description is the tips text followed by a blue, non-underlined guideline part that
        // calls openGuidelines when tapped.
        SpanUtils.with(binding.desc)
                .append(getString(R.string.org_paymentcertification_tips))
                .append(getString(R.string.org_view_guidelines))
                .setClickSpan(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common), false, this::openGuidelines)
                .create();
    }

    /**
     * 查看指南
     * @param view
     */
    private void openGuidelines(View view) {
        Router.getInstance().build("/public/PublicWebViewActivity")
                .withString("title", getString(R.string.org_certification_guidelines))
                .withString("url",
                        AppHelper.getAgreementUrl("/enterprise-payment-process/index.html"))
                .withBoolean("popup", true)
                .navigation();
    }

    @Override
    public void showPaymentRecord(OrgQueryPaymentBean orgQueryPaymentBean) {
        // Only status "01" counts as success. It opens payment verification for the same orgId,
        // finishes every open OrgRegisterTypeSelectActivity and closes this screen.
        if ("01".equals(orgQueryPaymentBean.getStatus())) {
            Router.getInstance().build("/org/OrgVerifyPaymentActivity")
                    .withString("orgId", orgId)
                    .navigation();
            com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgRegisterTypeSelectActivity.class);
            finish();
        } else {
            showErrorConfirmDialog(orgQueryPaymentBean.getMessage());
        }
    }

    @Override
    public boolean useEventBus() {
        // Marks the screen as using the event bus; onEventBus below is where the bank choice
        // arrives.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        // Treats every EventMessage it receives as a bank choice. The bundle must hold an
        // OrgGroupOrBankBean under "bank", whose id and name replace any earlier choice.
        OrgGroupOrBankBean orgGroupOrBankBean = (OrgGroupOrBankBean) eventMessage.getBundle().getSerializable("bank");
        bankId = orgGroupOrBankBean.getBankId();
        bankName = orgGroupOrBankBean.getBankName();
        binding.selectBank.setText(bankName);
    }
}
