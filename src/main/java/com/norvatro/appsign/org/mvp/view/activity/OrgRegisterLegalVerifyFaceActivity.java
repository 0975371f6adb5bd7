/*
 * Asks an organisation's legal representative to pass a face check. orgInfo arrives by route
 * injection and supplies the name shown in the prompt and the orgId sent with the check. Tapping
 * next (debounced) requests camera permission. When it is granted, startFaceVerify shows loading,
 * gathers device meta info from ZIMFacade and asks the presenter to start verification with type
 * "03". When it is denied, AppHelper.checkPermission is called for the camera permission.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.Manifest;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.org.binding.LegalVerifyFaceBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.face.api.ZIMFacade;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgRegisterLegalVerifyFaceModel;
import com.norvatro.appsign.org.mvp.presenter.OrgRegisterLegalVerifyFacePresenter;

import app.org.api2.OrgBaseView;

import app.AppHelper;
import app.PermissionHelper;

@Route(path = "/org/OrgRegisterLegalVerifyFaceActivity")
public class OrgRegisterLegalVerifyFaceActivity extends ZTBBaseLoadingPageActivity<OrgRegisterLegalVerifyFacePresenter>
        implements OrgBaseView {

    LegalVerifyFaceBinding binding;

    @Autowired
    OrgInfoBean orgInfo;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_legal_face);
    }

    @Override
    protected View getContentView() {
        binding = LegalVerifyFaceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterLegalVerifyFacePresenter(new OrgRegisterLegalVerifyFaceModel(), this);
    }

    @Override
    public void initListener() {
        // Debouncing keeps quick repeat taps from starting several permission requests and
        // verifications.
        ClickUtils.applySingleDebouncing(binding.nextText, this::onFaceClick);
    }

    @Override
    public void initView() {
        showContent();
        // This relies on orgInfo having been injected before initView. The legal name is coloured
        // blue_common, between the two prompt strings.
        SpanUtils.with(binding.tipsText).append(getString(R.string.org_please_legal)).append(orgInfo.getLegalRealName()).setForegroundColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common)).append(getString(R.string.org_real_name_self)).create();
    }

    @Override
    public void initData() {

    }

    private void onFaceClick(View v) {
        checkCameraPermission();
    }


    private void startFaceVerify() {
        showLoading();
        // 获取MetaInfo
        String metaInfo = ZIMFacade.getMetaInfos(mContext);
        // 开始验证
        mPresenter.startFaceVerify(null, null, metaInfo, "03", orgInfo.getOrgId());
    }

    /**
     * 检查摄像头使用权限
     */
    private void checkCameraPermission() {
        // Verification starts only from onGranted, so the camera is never used without the
        // permission.
        PermissionHelper.requestPermission(Manifest.permission.CAMERA, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startFaceVerify();
            }

            @Override
            public void onDenied() {
                AppHelper.checkPermission(mContext, Manifest.permission.CAMERA);
            }
        });
    }

}
