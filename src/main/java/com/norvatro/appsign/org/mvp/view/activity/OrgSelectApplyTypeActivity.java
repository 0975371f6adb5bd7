/*
 * Offers two authentication types and hands the choice back to the previous screen by posting an
 * EventMessage of type "select_apply_type", then closes. Each click handler builds an
 * ApplyTypeBean from a title string, a tips string and a code, "00" for the scene type and "01"
 * for the legal-seal type. The bean is stored in a Bundle under "ApplyType". orgInfo comes from
 * the launching intent and must be non-null, because initView reads its manager flags.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import app.org.binding.SelectApplyTypeBinding;
import event.EventBusHelper;
import event.EventMessage;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.ApplyTypeBean;

import commonview.AboutUsView;

/**
 * 选择申请认证类型
 */
@Route(path = "/org/OrgSelectApplyTypeActivity")
public class OrgSelectApplyTypeActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    private SelectApplyTypeBinding applyTypeBinding;

    @Autowired
    OrgInfoBean orgInfo;

    /**
     * Receivers tell the two options apart by the bean's code rather than by its display strings.
     */
    private void onSceneTypeClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ApplyType", new ApplyTypeBean(getString(R.string.org_ztb_scene), getString(R.string.org_ztb_scene_tips), "00"));
        EventBusHelper.getInstance().post(new EventMessage("select_apply_type", bundle));
        finish();
    }

    private void onLegalSealTypeClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ApplyType", new ApplyTypeBean(getString(com.norvatro.appsign.common.R.string.legal_seal_auth),
                getString(R.string.org_legal_seal_scene_tips), "01"));
        EventBusHelper.getInstance().post(new EventMessage("select_apply_type", bundle));
        finish();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_auth_type);
    }

    @Override
    protected View getContentView() {
        this.applyTypeBinding = SelectApplyTypeBinding.inflate(getLayoutInflater());
        return this.applyTypeBinding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initListener() {
        this.applyTypeBinding.orgAuthLayout.setOnClickListener(this::onSceneTypeClick);
        this.applyTypeBinding.legalAuthLayout.setOnClickListener(this::onLegalSealTypeClick);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        showContent();
        //当前用户不是集团或者团体管理员才可以申请集团或者单位的认证
        if ("01".equals(orgInfo.getIsOrgManager()) || "01".equals(orgInfo.getIsGroupManager())) {
            this.applyTypeBinding.orgAuthLayout.setVisibility(View.GONE);
        } else {
            this.applyTypeBinding.orgAuthLayout.setVisibility(View.VISIBLE);
        }
    }
}
