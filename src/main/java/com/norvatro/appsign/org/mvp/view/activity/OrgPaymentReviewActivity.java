/*
 * Shows where an organisation's corporate-account verification stands and drives the screen's
 * single main button from that state. onResume picks a query from fromType: 1 asks the presenter
 * for the payment review, and any other value asks for the account status. The presenter answers
 * through onPaymentQueried or onAccountStatusLoaded, which store the result and redraw the status
 * image, texts and button label. onButtonClick then branches on the stored result. It either
 * routes to the next screen and finishes, or sets refreshing and re-queries after 250 ms so that
 * the next callback reports the refresh.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import databinding.ActivityOrgPaymentReviewBinding;

import android.os.Handler;
import android.view.View;

import contract.OrgPaymentReviewView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;
import com.norvatro.appsign.org.mvp.model.OrgPaymentReviewModel;
import com.norvatro.appsign.org.mvp.presenter.OrgPaymentReviewPresenter;

import app.WeChatShare;

@Route(path = "/org/OrgPaymentReviewActivity")
public class OrgPaymentReviewActivity extends ZTBBaseLoadingPageActivity<OrgPaymentReviewPresenter> implements OrgPaymentReviewView {

    private ActivityOrgPaymentReviewBinding binding;

    /**
     * Set from the Intent by the injector; requestPaymentReview and requestAccountStatus
     * dereference it, so it must be non-null before onResume runs.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * 1 selects the payment-review path in onResume and onButtonClick; every other value,
     * including the default 0, selects the account-status path.
     */
    @Autowired
    int fromType;


    /**
     * Last account-status result; null until onAccountStatusLoaded first runs, and read by
     * onButtonClick only when fromType is not 1.
     */
    private OrgQueryPaymentBean accountStatus;
    /**
     * Last payment-review result; null until onPaymentQueried first runs, and read by
     * onButtonClick only when fromType is 1.
     */
    private OrgQueryPaymentBean paymentReview;
    /**
     * Set just before a button-triggered re-query and cleared on each onResume; while it is true,
     * both load callbacks show a refresh message.
     */
    private boolean refreshing;

    @Override
    public void initContract() {
        mPresenter = new OrgPaymentReviewPresenter(new OrgPaymentReviewModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        binding = ActivityOrgPaymentReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared so that the query caused by returning to the screen is not announced as a
        // refresh.
        refreshing = false;
        if (fromType == 1) {
            requestPaymentReview();
        } else {
            requestAccountStatus();
        }
    }

    @Override
    public void initListener() {
        // Single debouncing drops rapid repeat taps, so one tap cannot start two navigations or
        // re-queries.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvMainBtn}, this::onButtonClick);
    }

    private void requestPaymentReview() {
        mPresenter.queryPaymentReview(orgInfo.getOrgId());
    }

    private void requestAccountStatus() {
        mPresenter.queryAccountStatus(orgInfo.getOrgId());
    }

    @Override
    protected String getTitleText() {
        return "对公账户认证";
    }

    private void onButtonClick(View view) {
        if (view.getId() == com.norvatro.appsign.org.R.id.tvMainBtn) {
            if (fromType == 1) {
                // "00" and "02" are the same statuses that onPaymentQueried forwards on, so the
                // button moves on to the payment application in exactly those cases.
                if ("00".equals(paymentReview.getStatus()) || "02".equals(paymentReview.getStatus())) {
                    navigateToApplyPayment();
                } else {
                    refreshing = true;
                    showLoading();
                    // The no-argument Handler posts to the calling thread's looper, here the main
                    // thread; the loading page stays up during the 250 ms wait and the query that
                    // follows.
                    new Handler().postDelayed(this::requestPaymentReview, 250);
                }
            } else {
                // On "01" (approved) the flow continues at the registration-success route, and
                // finish() removes this screen from the back stack.
                if ("01".equals(accountStatus.getStatus())) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterSuccessActivity")
                            .withString("orgId", orgInfo.getOrgId())
                            .navigation();
                    finish();
                } else if ("00".equals(accountStatus.getStatus())) {
                    refreshing = true;
                    showLoading();
                    new Handler().postDelayed(this::requestAccountStatus, 250);
                } else {
                    // Any status other than "00" or "01" goes back to the account-authentication
                    // route so the user can submit again.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgAccountAuthActivity")
                            .withString("orgId", orgInfo.getOrgId())
                            .navigation();
                    finish();
                }
            }
        }
    }

    private void navigateToApplyPayment() {
        // The three org fields are passed as separate strings rather than the whole OrgInfoBean.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgApplyPaymentActivity")
                .withString("orgId", orgInfo.getOrgId())
                .withString("orgCode", orgInfo.getOrgCode())
                .withString("orgName", orgInfo.getOrgName())
                .navigation();
        finish();
    }

    private void onHelpClick(View view) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    @Override
    public void onAccountStatusLoaded(OrgQueryPaymentBean result) {
        // Switches from the loading page to the content before the views are filled, for first
        // loads and refreshes alike.
        showContent();
        accountStatus = result;
        if (refreshing) {
            showMessage("刷新成功");
        }
        // "00": under review, "01": approved, anything else: rejected
        if ("00".equals(result.getStatus())) {
            binding.ivStatus.setImageResource(R.mipmap.icon_review);
            binding.tvStatus.setText("审核中");
            binding.tvTips.setText(R.string.org_review_tips);
            binding.tvMainBtn.setText("刷新审核状态");
        } else if ("01".equals(result.getStatus())) {
            binding.ivStatus.setImageResource(R.mipmap.icon_review_success);
            binding.tvStatus.setText("审核通过");
            binding.tvTips.setText(result.getMessage());
            binding.tvMainBtn.setText("完成");
        } else {
            binding.ivStatus.setImageResource(R.mipmap.icon_review_refuse);
            binding.tvStatus.setText("审核拒绝");
            binding.tvMainBtn.setText("重新提交");
            // The rejection reason, the two help strings and a final full stop are joined into one
            // text; only the contact-service part is clickable, in the common blue on a
            // transparent background, and it calls onHelpClick.
            SpanUtils.with(binding.tvTips)
                    .append(result.getMessage())
                    .append(getString(R.string.org_has_problem))
                    .append(getString(R.string.org_contact_service))
                    .setClickSpan(androidx.core.content.ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common), false, this::onHelpClick)
                    .setBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent))
                    .append("。").create();

        }
    }

    /**
     * Stores the result. Status "00" or "02" moves on to the payment application; any other status
     * is shown as still under review.
     */
    @Override
    public void onPaymentQueried(OrgQueryPaymentBean result) {
        showContent();
        paymentReview = result;
        if (refreshing) {
            showMessage("刷新成功");
        }
        if ("00".equals(result.getStatus()) || "02".equals(result.getStatus())) {
            // The screen routes onward straight from the callback, so for these statuses the
            // review state is never drawn.
            navigateToApplyPayment();
        } else {
            binding.ivStatus.setImageResource(R.mipmap.icon_review);
            binding.tvStatus.setText("审核中");
            binding.tvTips.setText(R.string.org_review_tips);
            binding.tvMainBtn.setText("刷新审核状态");
        }
    }

}
