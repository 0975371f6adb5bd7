/*
 * Shows an organisation's e-licence details in one of three modes. With an empty orgId, the routed
 * orgInfo is bound at once. With an orgId, the details are loaded through the presenter and bound
 * in showOrgInfoDetail. When scan is also false, a submit button opens OrgEIdAuthNoticeActivity
 * with fromType 2. Any EventBus message reruns initData, so the details reload when another screen
 * posts one.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import app.ImageLoader;
import event.EventMessage;
import app.org.api2.OrgInfoDetailView;
import app.org.binding.EidInfoBinding;
import router.Router;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.org.mvp.model.OrgEIdInfoModel;
import com.norvatro.appsign.org.mvp.presenter.OrgEIdInfoPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/OrgEIdInfoActivity")
public class OrgEIdInfoActivity extends ZTBBaseLoadingPageActivity<OrgEIdInfoPresenter> implements OrgInfoDetailView {
    private EidInfoBinding binding;

    @Autowired
    OrgEIdBean.OrgInfo orgInfo;

    @Autowired
    String orgId;

    /**
     * Only has an effect when orgId is set: it hides the submit button and switches the title.
     */
    @Autowired
    boolean scan;

    /**
     * Previews the licence as a one-item list. isUrl is true only when orgId is empty, the mode
     * that binds the routed orgInfo.
     */
    private void onImagePreviewClick(View view) {
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(orgInfo.getFileUrl());
        localMedias.add(localMedia);
        Router.getInstance().build("/public/PreviewImageActivity")
                .withSerializable("imageList", localMedias)
                .withInt("position", 0)
                .withBoolean("isUrl", TextUtils.isEmpty(orgId))
                .withBoolean("hideDelete", true)
                .navigation();
    }

    /**
     * fromType 2 makes the notice screen post "orgInfo" on success, which reaches onEventBus here
     * and reloads the details.
     */
    private void onAuthClick(View view) {
        Router.getInstance().build("/org/OrgEIdAuthNoticeActivity")
                .withString("orgId", orgId)
                .withInt("fromType", 2)
                .navigation();
    }

    /**
     * Needs a non-null orgInfo. showContent runs last, so the content appears only once every
     * field is set.
     */
    private void bindInfo() {
        ImageLoader.getInstance().displayUrlWithPlaceholder(this,
                orgInfo.getFileUrl(),
                binding.ivLicense,
                R.mipmap.org_icon_license_placeholder);
        binding.tvOrgName.setText(orgInfo.getCompanyName());
        binding.tvOrgCode.setText(orgInfo.getUnisid());
        binding.tvOrgType.setText(orgInfo.getTypeValue());
        binding.tvOrgLegal.setText(orgInfo.getName());
        binding.tvRegistrationAuthority.setText(orgInfo.getRegorg_cn());
        binding.tvRegistrationDate.setText(orgInfo.getEsdate());
        binding.tvRegistrationMoney.setText(orgInfo.getRegcap());
        binding.tvBusinessScope.setText(orgInfo.getOpscope());
        binding.tvAddress.setText(orgInfo.getDom());

        showContent();
    }

    @Override
    protected String getTitleText() {
        // Empty orgId gives the detail title, and so does orgId with scan true; orgId with scan
        // false gives the e-licence title.
        return TextUtils.isEmpty(orgId) || scan ? getString(com.norvatro.appsign.org.R.string.org_detail)
                : getString(com.norvatro.appsign.org.R.string.org_eid);
    }

    @Override
    protected View getContentView() {
        binding = EidInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgEIdInfoPresenter(new OrgEIdInfoModel(), this);
    }

    @Override
    public void initData() {
        // With an orgId the reply arrives in showOrgInfoDetail. Without one, bindInfo needs a
        // routed orgInfo that is not null.
        if (!TextUtils.isEmpty(orgId)) {
            mPresenter.loadEIdInfo(orgId);
            if (!scan) {
                binding.tvSubmit.setVisibility(View.VISIBLE);
            }
        } else {
            bindInfo();
        }
    }

    @Override
    public void initListener() {
        binding.ivLicense.setOnClickListener(view -> onImagePreviewClick(view));
        ClickUtils.applySingleDebouncing(binding.tvSubmit, view -> onAuthClick(view));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // Loading shows until bindInfo calls showContent. With an empty orgId this only rebinds
        // the same routed data.
        showLoading();
        initData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showOrgInfoDetail(OrgEIdBean.OrgInfo orgInfo) {
        this.orgInfo = orgInfo;
        // The parameter hides the field, and after the line above both names refer to the same
        // object. bindInfo reads getRegorg_cn, so the copy on the next line is what fills the
        // registration authority.
        orgInfo.setEnttype_cn(orgInfo.getEnttypeCn());
        this.orgInfo.setRegorg_cn(orgInfo.getRegorgCn());
        bindInfo();
    }

    /**
     * Left empty because bindInfo shows the content once data is bound.
     */
    @Override
    public void initView() {}
}
