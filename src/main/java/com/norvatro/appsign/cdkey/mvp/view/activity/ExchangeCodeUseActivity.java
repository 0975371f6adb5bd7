/*
 * Shows the details of a queried code and lets the user choose which organization it is used for,
 * then submits it. Personal codes (caType "00") get a placeholder organization with id "-1", built
 * from the current user, and the picker is blocked for them. Other codes need a choice from
 * SelectOrgActivity, which arrives as a "select_org" event. submitUse sends the organization id
 * and the code id to the presenter. The success dialog's confirm button posts "refresh" and closes
 * the screen.
 */
package com.norvatro.appsign.cdkey.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.norvatro.appsign.cdkey.R;
import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;
import com.norvatro.appsign.cdkey.mvp.model.ExchangeCodeUseModel;
import com.norvatro.appsign.cdkey.mvp.presenter.ExchangeCodeUsePresenter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import app.util.ClickThrottle;
import event.EventBusHelper;
import event.EventMessage;
import router.Router;
import cdkeybinding.ExchangeCodeUseBinding;
import contract.IExchangeCodeUseView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cdkey/ExchangeCodeUseActivity")
public class ExchangeCodeUseActivity extends
        ZTBBaseLoadingPageActivity<ExchangeCodeUsePresenter> implements IExchangeCodeUseView {

    /**
     * Filled from the launching Intent by the injector; initView, openOrgSelector and submitUse
     * read it without null checks.
     */
    @Autowired
    ExchangeInfoBean exchangeInfo;

    ExchangeCodeUseBinding binding2;

    /**
     * Null until initView presets the personal placeholder or a "select_org" event arrives;
     * submitUse refuses to submit while it is null or has an empty id.
     */
    private OrgInfoBean selectedOrg;

    @Override
    protected String getTitleText() {
        return getString(R.string.cdkey_info);
    }

    /**
     * dialog确认事件点击
     */
    private void onSuccessConfirmed(DialogInterface dialog, int which) {
        // Posted before finish so ExchangeCodeActivity clears its code field while this screen
        // closes.
        EventBusHelper.getInstance().post(new EventMessage("refresh", null));
        finish();
    }

    /**
     * 入驻组织选择点击事件
     */
    private void openOrgSelector(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // Personal codes already have the holder preselected in initView, so choosing another
        // organization is refused with a dialog.
        if ("00".equals(exchangeInfo.getCaType())) {
            showErrorConfirmDialog(getString(R.string.cdkey_only_holder));
            return;
        }
        // The current selection, possibly null, is passed so the picker can show it; the result
        // comes back through onEventBus.
        Router.getInstance().build("/org/SelectOrgActivity")
                .withSerializable("orgInfo", selectedOrg)
                .navigation();

    }

    /**
     * 提交按钮点击事件
     */
    private void submitUse(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // ObjectUtils.isEmpty also covers null, so the getOrgId call only runs on a non-null
        // selection.
        if (ObjectUtils.isEmpty(selectedOrg)
                || TextUtils.isEmpty(selectedOrg.getOrgId())) {
            showMessage(getString(R.string.cdkey_choose_org));
            return;
        }
        showLoading();
        // The "-1" placeholder becomes null: a personal code calls useCode(null, id), while an
        // organization "123" calls useCode("123", id).
        mPresenter.useCode("-1".equals(selectedOrg.getOrgId()) ? null :
                selectedOrg.getOrgId(), exchangeInfo.getId());
    }

    /**
     * 刷新界面组织名称
     */
    private void refreshOrgName() {
        // Callers assign selectedOrg before calling this; the name is then shown in black.
        binding2.tvOrgName.setText(selectedOrg.getOrgName());
        binding2.tvOrgName.setTextColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.black));
    }

    @Override
    public void showSuccessDialog() {
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(R.string.cdkey_success)
                .setMessage(R.string.cdkey_view_information)
                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), this::onSuccessConfirmed)
                .show();
    }

    @Override
    protected View getContentView() {
        binding2 = ExchangeCodeUseBinding.inflate(getLayoutInflater());
        return binding2.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ExchangeCodeUsePresenter(new ExchangeCodeUseModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding2.rlSelectOrg.setOnClickListener(this::openOrgSelector);
        binding2.btnSubmit.setOnClickListener(this::submitUse);
    }

    @Override
    public void initView() {
        // The data already came through the Intent, so the loading page switches straight to its
        // content.
        showContent();
        binding2.tvTicketName.setText(exchangeInfo.getTicketName());
        binding2.tvValidity.setText(getString(R.string.cdkey_time_to)+
                exchangeInfo.getValidityTermEndTime());
        binding2.tvPlatform.setText(getString(R.string.cdkey_only) +
                exchangeInfo.getPlatformName() + getString(
                com.norvatro.appsign.common.R.string.common_use));
        // "00" marks a personal code: it gets the person tag and the holder placeholder; any other
        // value gets the organization tag and needs a manual choice.
        if ("00".equals(exchangeInfo.getCaType())) {
            binding2.ivTag.setBackgroundResource(R.mipmap.cdkey_bg_record_tag_person);
            UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
            // "-1" is the id that submitUse turns into null; the name and portrait come from the
            // signed-in user.
            selectedOrg = new OrgInfoBean("-1",
                    userInfo.getRealName(), userInfo.getHeadPortrait());
            refreshOrgName();
        } else {
            binding2.ivTag.setBackgroundResource(R.mipmap.cdkey_bg_record_tag_org);
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        Bundle bundle = event.getBundle();
        // Only "select_org" is handled; the selected org in the event bundle replaces any earlier
        // choice, including the personal placeholder.
        if ("select_org".equals(event.getAction())) {
            selectedOrg = (OrgInfoBean) bundle.getSerializable("org");
            refreshOrgName();
        }
    }
}
