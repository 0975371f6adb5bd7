/*
 * Explains how to reach an organization's manager or main manager and offers ways to act on it.
 * fromType picks the mode. With 1 the screen shows manager wording and both the group manager and
 * main manager contacts, and submit dials the main manager. With any other value it shows main
 * manager wording, and submit asks OrgApplyGuidePresenter to check the application status for
 * orgInfo's org id. initView sets all texts and contactPhone, which the secondary button dials.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.org.api2.OrgPaymentBaseView;
import app.org.binding.ApplyManagerGuideBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgApplyManagerGuideModel;
import com.norvatro.appsign.org.mvp.presenter.OrgApplyGuidePresenter;

@Route(path = "/org/OrgApplyManagerGuideActivity")
public class OrgApplyManagerGuideActivity extends ZTBBaseLoadingPageActivity<OrgApplyGuidePresenter>
    implements OrgPaymentBaseView {
    private ApplyManagerGuideBinding binding;

    @Autowired
    OrgInfoBean orgInfo;

    @Autowired
    int fromType;

    /**
     * Number dialed by submit1; initView sets it to the group manager's phone when fromType is 1,
     * otherwise to the organization manager's phone.
     */
    private String contactPhone;

    @Override
    protected String getTitleText() {
        if (fromType == 1) {
            return getString(R.string.org_apply_manager);
        }
        return getString(R.string.org_apply_main_manager);
    }

    @Override
    protected View getContentView() {
        binding = ApplyManagerGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyGuidePresenter(new OrgApplyManagerGuideModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.submit1.setOnClickListener(this::copyPhone);
        // submit1 reacts to every tap, while submit is single-debounced because in one mode it
        // starts a request.
        ClickUtils.applySingleDebouncing(new View[]{binding.submit}, this::onContactClick);
    }

    private void copyPhone(View v) {
        PhoneUtils.dial(contactPhone);
    }

    private void onContactClick(View v) {
        // Mode 1 dials the organization manager directly; the other mode shows loading and starts
        // an apply status check, leaving what follows to the presenter.
        if (fromType == 1) {
            PhoneUtils.dial(orgInfo.getOrgManagerPhone());
        } else {
            showLoading();
            mPresenter.checkApplyStatus(orgInfo.getOrgId());
        }
    }

    @Override
    public void initView() {
        showContent();
        // Mode 1 fills both contact blocks, shows groupTips and the second name and phone, and
        // relabels submit; the other branch leaves groupTips, the second name and phone, and
        // submit's text untouched.
        if (fromType == 1) {
            binding.groupTips.setVisibility(View.VISIBLE);
            contactPhone = orgInfo.getGroupManagerPhone();
            binding.tips.setText(R.string.org_manager_power);
            binding.explain.setText(R.string.org_manager_power_desc);
            binding.title1.setText(R.string.org_manager_transfer);
            binding.subtitle1.setText(R.string.org_manager_transfer_tips);
            // A null group manager name is shown as an empty string after the label.
            binding.managerName1.setText(String.format(
                    "%s%s",
                    getString(R.string.org_manager_space),
                    orgInfo.getGroupManagerName() == null ? "" : orgInfo.getGroupManagerName()
            ));
            binding.title2.setText(R.string.org_main_manager_set);
            binding.subtitle2.setText(R.string.org_manager_lose_contact);
            binding.managerName2.setText(String.format(
                    "%s%s",
                    getString(R.string.org_main_manager_name_short),
                    orgInfo.getOrgManagerName()
            ));

            // In each SpanUtils chain the transparent background applies to the phone span, the
            // last one appended; a null contactPhone is shown as empty.
            SpanUtils.with(binding.managerPhone1)
                    .append(getString(R.string.org_contact_information_colon))
                    .append(contactPhone == null ? "" : contactPhone)
                    .setBackgroundColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.trans))
                    .create();
            SpanUtils.with(binding.managerPhone2)
                    .append(getString(R.string.org_contact_information_colon))
                    .append(orgInfo.getOrgManagerPhone())
                    .setBackgroundColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.trans))
                    .create();
            binding.managerName2.setVisibility(View.VISIBLE);
            binding.managerPhone2.setVisibility(View.VISIBLE);
            binding.submit.setText(com.norvatro.appsign.common.R.string.contact_now);
        } else {
            contactPhone = orgInfo.getOrgManagerPhone();
            binding.tips.setText(R.string.org_main_manager_power);
            binding.title1.setText(R.string.org_main_manager_transfer);
            binding.explain.setText(R.string.org_main_manager_power_desc);
            binding.managerName1.setText(getString(R.string.org_main_manager_name_short) + orgInfo.getOrgManagerName());
            binding.title2.setText(R.string.org_custom_service_audit);
            binding.subtitle2.setText(R.string.org_main_manager_lose_contact);
            SpanUtils.with(binding.managerPhone1)
                    .append(getString(R.string.org_contact_information_colon))
                    .append(orgInfo.getOrgManagerPhone())
                    .setBackgroundColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.trans))
                    .create();
            binding.subtitle1.setText(R.string.org_main_manager_transfer_tips);
        }
    }
}
