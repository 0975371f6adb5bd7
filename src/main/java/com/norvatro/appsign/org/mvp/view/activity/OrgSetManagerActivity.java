/*
 * Grants or hands over a manager role to one organisation member. fromType chooses between the
 * ordinary manager (0) and the main manager (non-zero), and isTransform chooses a handover (1) or
 * a grant (0). Together they set the title, the tips, the button text, and which presenter call
 * the submit button makes. In grant mode the validity-period section is shown, and the user's
 * choice is kept in validityPeriod as "00" or "01". In handover mode the presenter's auth-time
 * reply instead fills the expiry line through showAuthTime.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import app.org.binding.SetManagerBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;
import com.norvatro.appsign.org.mvp.model.OrgSetManagerModel;
import com.norvatro.appsign.org.mvp.presenter.OrgSetManagerPresenter;

import app.org.api2.AuthTimeView;

/**
 * 设置管理员权限
 */
@Route(path = "/org/OrgSetManagerActivity")
public class OrgSetManagerActivity extends ZTBBaseLoadingPageActivity<OrgSetManagerPresenter>
        implements AuthTimeView {

    /**
     * 要进行操作的组织 info
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * 要进行操作的企业成员 info
     */
    @Autowired
    OrgMemberInfoBean orgUserInfo;

    /**
     * A value of 0 selects the manager texts and submitSetManager, and any other value selects the
     * main-manager texts and changeOrgManager. showAuthTime checks for exactly 1.
     */
    @Autowired
    int fromType;

    /**
     * A value of 1 sends a handover from the submit button. A value of 0 reveals the validity
     * selector in initView.
     */
    @Autowired
    int isTransform;

    SetManagerBinding binding;

    /**
     * "00" is the default period and "01" is single use. initData restores "00" and its matching
     * UI by clicking the default button.
     */
    private String validityPeriod = "00";

    @Override
    protected String getTitleText() {
        // Example: fromType 0 with isTransform 1 gives org_transfer_manager, and fromType 1 with
        // isTransform 0 gives org_set_main_manager.
        if (fromType == 0) {
            return isTransform == 1 ? getString(R.string.org_transfer_manager) : getString(R.string.org_set_manager);
        } else {
            return isTransform == 1 ? getString(R.string.org_transfer_main_manager) : getString(R.string.org_set_main_manager);
        }
    }

    @Override
    public void showAuthTime(OrgAuthTimeDetail result) {
        // The line is made visible before the checks. If the matching expire time is empty, the
        // fallback text set in initView stays.
        binding.tvExpiredTime.setVisibility(View.VISIBLE);
        // Only fromType 1 and fromType 0 fill the format string. Each reads its own expiry field
        // and puts it into its own placeholder text.
        if (fromType == 1 &&
                !TextUtils.isEmpty(result.getMainManagerExpireTime())) {
            binding.tvExpiredTime.setText(String.format(getString(R.string.org_new_main_manager_expired_time), result.getMainManagerExpireTime()));
        }
        if (fromType == 0 &&
                !TextUtils.isEmpty(result.getManagerExpireTime())) {
            binding.tvExpiredTime.setText(String.format(getString(R.string.org_new_manager_expired_time), result.getManagerExpireTime()));
        }
    }

    @Override
    protected View getContentView() {
        binding = SetManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initContract() {
        mPresenter = new OrgSetManagerPresenter(new OrgSetManagerModel(), this);
    }

    @Override
    public void initData() {
        // Simulates a tap so validityPeriod, the button states, the tips and the triangles all
        // start at the default. This only works if the listener from initListener is already
        // installed.
        binding.btnValidityDefault.performClick();
    }

    @Override
    public void initListener() {
        //设置单次有效
        binding.btnValidityOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to single use, flips both buttons and triangles, then shows a warning
                // dialog. Its positive button only closes the dialog, so the period stays "01".
                validityPeriod = "01";
                binding.btnValidityOne.setSelected(true);
                binding.btnValidityDefault.setSelected(false);
                binding.tvValidityTips.setText(R.string.org_validity_period_one_tips_manager);
                binding.triangleViewDefault.setVisibility(View.GONE);
                binding.triangleViewOne.setVisibility(View.VISIBLE);

                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(com.norvatro.appsign.common.R.string.validity_period_one_dialog_tips)
                        .setPositiveButton(getString(com.norvatro.appsign.common.R.string.aware_risks), null)
                        .show();
            }
        });
        //设置默认有效期
        binding.btnValidityDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validityPeriod = "00";
                binding.btnValidityOne.setSelected(false);
                binding.btnValidityDefault.setSelected(true);
                // The tip depends on fromType: 0 gets the group default tip, and any other value
                // gets the general default tip.
                binding.tvValidityTips.setText(getString(fromType == 0 ? com.norvatro.appsign.common.R.string.validity_period_group_default_tips :
                        com.norvatro.appsign.common.R.string.validity_period_default_tips));
                binding.triangleViewDefault.setVisibility(View.VISIBLE);
                binding.triangleViewOne.setVisibility(View.GONE);
            }
        });
        //显示有效期设置项
        binding.btnValidityMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the single-use option and hides this button, so it can only be used once
                // per screen.
                binding.btnValidityOne.setVisibility(View.VISIBLE);
                binding.btnValidityMore.setVisibility(View.GONE);
            }
        });
        binding.btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is "01" for a handover and "00" for a grant. A handover
                // always sends an empty period, while a grant sends validityPeriod. orgInfo and
                // orgUserInfo must be non-null here, or a NullPointerException is thrown.
                if (fromType == 0) {
                    if (isTransform == 1)
                        // 一步转交
                        mPresenter.submitSetManager("01", orgInfo.getOrgId(), orgInfo.getGroupId(),
                                orgUserInfo.getUserId(), "");
                    else
                        // 授予
                        mPresenter.submitSetManager("00", orgInfo.getOrgId(), orgInfo.getGroupId(),
                                orgUserInfo.getUserId(), validityPeriod);
                } else {
                    // The main-manager path uses changeOrgManager, which takes no group id, unlike
                    // submitSetManager.
                    if (isTransform == 1)
                        // 一步转交
                        mPresenter.changeOrgManager("01", orgInfo.getOrgId(),
                                orgUserInfo.getUserId(),  "");
                    else
                        // 授予
                        mPresenter.changeOrgManager("00", orgInfo.getOrgId(),
                                orgUserInfo.getUserId(),  validityPeriod);
                }
            }
        });
    }

    @Override
    public void initView() {
        showContent();
        if (fromType == 0) {
            binding.tvTipsTitle.setText(R.string.org_manager_power_set);
            binding.tvTipsMsg.setText(R.string.org_manager_power_desc);
        } else {
            binding.tvTipsTitle.setText(R.string.org_main_manager_power_set);
            binding.tvTipsMsg.setText(R.string.org_main_manager_power_desc);
        }
        // Grant mode reveals the validity selector. Any other value renames the button, sets the
        // default expiry text, and requests auth times, whose reply lands in showAuthTime.
        if (isTransform == 0) {
            binding.llSelectExpireTime.setVisibility(View.VISIBLE);
        } else {
            binding.btnSet.setText(R.string.org_confirm_transfer);
            if (fromType == 0) {
                binding.tvExpiredTime.setText(R.string.org_new_manager_expired);
            } else {
                binding.tvExpiredTime.setText(R.string.org_new_main_manager_expired);
            }
            // Needs a non-null orgInfo.
            mPresenter.loadAuthTime(orgInfo.getOrgId());
        }


    }
}
