/*
 * Shows one authorization application record passed in through the intent, and lets the user open
 * its seal list or withdraw it. Every field on screen comes from recordBean, which is filled from
 * the "recordBean" extra, so the page makes no request before it shows its content. The audit
 * status code decides both whether the withdraw link appears and which status icon is shown. A
 * withdrawal goes through a confirmation dialog to OrgApplyAuthPresenter.cancelApply, and the
 * showEmptyAuthRecords callback closes the screen.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.org.binding.OrgApplyDetailBinding;
import app.util.ClickThrottle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;
import com.norvatro.appsign.org.mvp.model.OrgApplyAuthModel;
import com.norvatro.appsign.org.mvp.presenter.OrgApplyAuthPresenter;

import app.org.api2.AuthRecordView;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/org/OrgApplyDetailActivity")
public class OrgApplyDetailActivity
    extends ZTBBaseLoadingPageActivity<OrgApplyAuthPresenter>
    implements AuthRecordView {
    OrgApplyDetailBinding binding;

    /**
     * Filled from the "recordBean" Serializable extra; initData and both click handlers read it.
     */
    @Autowired
    OrgApplyAuthRecordBean recordBean;

    @Override
    protected String getTitleText() {
        return getString(R.string.description);
    }

    @Override
    protected View getContentView() {
        binding = OrgApplyDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyAuthPresenter(new OrgApplyAuthModel(), this);
    }

    @Override
    public void initData() {
        binding.tvSeal.setText(recordBean.getSealTypeName());
        binding.tvBiz.setText(recordBean.getBizTypeName());
        binding.tvStart.setText(recordBean.getStartTime());
        binding.tvEnd.setText(recordBean.getEndTime());
        binding.tvAuditUser.setText(recordBean.getAuditUser());
        binding.tvReason.setText(recordBean.getApplyReason());
        binding.tvTaskName.setText(recordBean.getPlatformName());
        binding.tvDate.setText(recordBean.getCreateTime());
        // The seal row is hidden when getSealTypeName is null or empty, because it would have
        // nothing to show.
        binding.llApplySeal
            .setVisibility(TextUtils.isEmpty(recordBean.getSealTypeName()) ? View.GONE : View.VISIBLE);
        // Only status "00" or "01" reveals the withdraw link; this code never hides it, so any
        // other status leaves it as the layout set it.
        if ("01".equals(recordBean.getAuditStatus()) || "00".equals(recordBean.getAuditStatus())) {
            binding.tvTakeBack.setVisibility(View.VISIBLE);
        }
        // Picks the status icon: "00" gives org_approve_wait, "01" org_approve_success, "02"
        // org_approve_refuse, and any other code org_approve_take_back; for example "03" falls to
        // the default.
        switch (recordBean.getAuditStatus()) {
            case "00":
                binding.ivAuditStatus.setImageResource(com.norvatro.appsign.org.R.mipmap.org_approve_wait);
                break;
            case "01":
                binding.ivAuditStatus.setImageResource(com.norvatro.appsign.org.R.mipmap.org_approve_success);
                break;
            case "02":
                binding.ivAuditStatus.setImageResource(com.norvatro.appsign.org.R.mipmap.org_approve_refuse);
                break;
            default:
                binding.ivAuditStatus.setImageResource(com.norvatro.appsign.org.R.mipmap.org_approve_take_back);
                break;
        }
    }

    @Override
    public void initListener() {
        binding.btnSeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the seal list for this application, passing the record id under "authId".
                ARouter.getInstance()
                    .build("/org/OrgApplyAuthSealListActivity")
                    .withSerializable("authId", recordBean.getId())
                    .navigation();
            }
        });
        binding.tvTakeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when ClickThrottle.isRapidClick returns false, so taps it
                // flags as rapid are ignored.
                if (!ClickThrottle.isRapidClick()) {
                    showWithdrawDialog();
                }
            }
        });
    }

    /**
     * Asks for confirmation before withdrawing; only the positive button sends cancelApply with
     * the record id, and the negative button has no listener of its own.
     */
    private void showWithdrawDialog() {
        new ZTBAlertDialog.AlertBuilder(mContext)
            .setTitle(com.norvatro.appsign.org.R.string.org_sure_withdraw)
            .setMessage(com.norvatro.appsign.org.R.string.org_withdraw_desc)
            .setPositiveButton(com.norvatro.appsign.common.R.string.withdraw, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.cancelApply(recordBean.getId());
                }
            })
            .setNegativeButton(com.norvatro.appsign.common.R.string.cancel, null)
            .show();
    }

    @Override
    public void initView() {
        showContent();
    }

    @Override
    public void showAuthRecords(List<OrgApplyAuthRecordBean> data) {

    }

    @Override
    public void showEmptyAuthRecords() {
        // Closes the detail screen whenever the presenter reports an empty result.
        finish();
    }
}
