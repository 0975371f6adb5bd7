/*
 * Shows the audit status of an organisation's legal seal application and lets the user act on it.
 * refresh asks the presenter for the status of orgInfo's organisation, and the presenter answers
 * through showLegalSealStatus. That method stores the status and sets the icon, texts and button
 * label for approved ("01"), refused ("02") or any other value, treated as under review. The
 * action button then reads the stored status: it finishes, goes back to the apply screen, or
 * queries again after a short delay.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.model.ApplyLegalSealReviewModel;
import com.norvatro.appsign.seal.mvp.presenter.ApplyLegalSealReviewPresenter;

import contract.ApplyLegalSealReviewView;
import app.seal.binding.ApplyLegalSealReviewBinding;
import router.Router;

import app.WeChatShare;

@Route(path = "/seal/ApplyLegalSealReviewActivity")
public class ApplyLegalSealReviewActivity
        extends ZTBBaseReviewActivity<ApplyLegalSealReviewPresenter>
        implements ApplyLegalSealReviewView {
    @Autowired
    OrgInfoBean orgInfo;

    /**
     * Set only by the action button, so the refresh-success message shows for results the user
     * asked for.
     */
    private boolean refreshPending = false;
    private ApplyLegalSealReviewBinding binding;
    /**
     * Null until the first status arrives; the action button reads it and needs a status to have
     * been shown.
     */
    private LegalSealStatus legalSealStatus;

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_apply_legal_auth);
    }

    @Override
    protected View getContentView() {
        return (binding = ApplyLegalSealReviewBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ApplyLegalSealReviewPresenter(new ApplyLegalSealReviewModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(binding.btnAction, view -> onActionButtonClick(view));
    }

    private void onActionButtonClick(View view) {
        // Approved: the button only closes the screen.
        if ("01".equals(legalSealStatus.getAuditStatus())) {
            finish();
        } else if ("02".equals(legalSealStatus.getAuditStatus())) {
            // Refused: opens the apply screen again with the same organisation and finishes this
            // one, so it does not stay on the back stack.
            Router.getInstance().build("/seal/ApplyLegalSealActivity").withSerializable("orgInfo", orgInfo).navigation();
            finish();
        } else {
            refreshPending = true;
            showLoading();
            // Any other status: queries again 250 ms later on the Handler of the current thread,
            // with loading shown meanwhile.
            new Handler().postDelayed(this::refresh, 250);
        }
    }

    @Override
    protected void refresh() {
        // The result returns through showLegalSealStatus.
        mPresenter.getLegalSealStatus(orgInfo.getOrgId());
    }

    @Override
    public void showLegalSealStatus(LegalSealStatus legalSealStatus) {
        // The stored status is replaced before the UI is updated, so the next button press acts on
        // this result.
        showContent();
        this.legalSealStatus = legalSealStatus;
        if (refreshPending) {
            showMessage(getString(com.norvatro.appsign.common.R.string.refresh_success));
        }
        if ("01".equals(legalSealStatus.getAuditStatus())) {
            binding.ivStatus.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_success);
            binding.tvStatus.setText(com.norvatro.appsign.common.R.string.approve_success);
            binding.tvStatusTip.setText(R.string.seal_approve_success);
            binding.btnAction.setText(com.norvatro.appsign.common.R.string.finish);
        } else if ("02".equals(legalSealStatus.getAuditStatus())) {
            binding.ivStatus.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review_refuse);
            binding.tvStatus.setText(com.norvatro.appsign.common.R.string.approve_refuse);
            // Builds the refusal tip from the audit opinion, a problem note, a blue clickable
            // contact-service text on a transparent background, and a closing period; the click
            // span and background apply to the contact text appended just before them.
            SpanUtils.with(binding.tvStatusTip)
                    .append(legalSealStatus.getAuditOpinion())
                    .append(getString(com.norvatro.appsign.common.R.string.org_has_problem))
                    .append(getString(com.norvatro.appsign.common.R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common), false, view -> onContactServiceClick(view))
                    .setBackgroundColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.trans))
                    .append(getString(com.norvatro.appsign.common.R.string.period))
                    .create();
            binding.btnAction.setText(com.norvatro.appsign.common.R.string.resubmit);
        } else {
            binding.ivStatus.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_review);
            binding.tvStatus.setText(com.norvatro.appsign.common.R.string.approving);
            binding.tvStatusTip.setText(com.norvatro.appsign.common.R.string.org_review_tips);
            binding.btnAction.setText(com.norvatro.appsign.common.R.string.refresh_approve_status);
        }
    }

    private void onContactServiceClick(View view) {
        // Opens customer service from the clickable part of the refusal tip.
        WeChatShare.getInstance().openCustomerService(mContext);
    }
}
