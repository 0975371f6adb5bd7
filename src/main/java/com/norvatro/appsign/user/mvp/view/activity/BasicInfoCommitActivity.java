/*
 * Collects the region, the real name, the identity document type and the ID number before
 * certification. Region and document type are chosen on the shared dictionary list screen, which
 * sends its pick back through onEventBus as an "area" or "idType" event. Submitting checks the
 * fields, then asks the presenter to check the type and number. On success, showCommonResult packs
 * everything into a UserInfo and routes by document type. A "finish" event closes the page.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.BasicInfoCommitModel;
import com.norvatro.appsign.user.mvp.presenter.BasicInfoCommitPresenter;

import java.util.ArrayList;

import app.user.binding.BasicInfoBinding;

import app.ui.contract.CommonView;

import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import password.mask.PasswordMaskTransformation;

/**
 * 基本信息提交页面
 */

@Route(path = "/user/BasicInfoCommitActivity")
public class BasicInfoCommitActivity extends ZTBBaseLoadingPageActivity<BasicInfoCommitPresenter>
        implements CommonView {

    /**
     * Generated binding; it is only valid after getContentView has run.
     */
    BasicInfoBinding binding;
    /**
     * Holds the document types that belong to the chosen region; it is refilled on each region
     * pick and handed to the picker so it only lists those types.
     */
    private ArrayList<DictionaryBean> idTypeList;
    private String regionCode; //地区的code
    private String identityType; //证件类型

    /**
     * identityType starts as "00", so a region that brings no document types still submits with
     * "00" and routes to AuthMethodChooseActivity.
     */
    public BasicInfoCommitActivity() {
        identityType = "00";
        idTypeList = new ArrayList<>();
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected View getContentView() {
        binding = BasicInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new BasicInfoCommitPresenter(new BasicInfoCommitModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        binding.llSelectArea.setOnClickListener(v -> openRegionList(v));
        binding.llIdentityType.setOnClickListener(v -> openIdTypeList(v));
        // Single debouncing drops rapid repeat taps so one press cannot send two commit requests.
        ClickUtils.applySingleDebouncing(binding.btnNext, v -> submitBasicInfo(v));
    }

    @Override
    public void initView() {
        showContent();
        // Masks the ID number on screen; the real text is still read from the field for
        // submission.
        binding.etIdNumber.setTransformationMethod(new PasswordMaskTransformation());
    }

    /**
     * fromType 2 and dicType 1 tell the shared list screen which caller and which dictionary to
     * use; the pick comes back as an "area" event.
     */
    private static void openRegionList(View view) {//选择地区
        ARouter.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 2)
                .withInt("dicType", 1)
                .navigation();
    }

    private void openIdTypeList(View view) {//选证件类型
        // Document types depend on the region, so the picker is blocked until a region has filled
        // idTypeList.
        if (TextUtils.isEmpty(regionCode)) {
            showMessage(getString(R.string.user_select_country));
            return;
        }
        ARouter.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 2)
                .withInt("dicType", 2)
                .withSerializable("idTypeList", idTypeList)
                .navigation();
    }

    /**
     * Checks are done in on-screen order (region, name, ID number), and only the first missing one
     * is reported.
     */
    private void submitBasicInfo(View view) {
        if (TextUtils.isEmpty(regionCode)) {
            showMessage(getString(R.string.user_select_country));
            return;
        }
        if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
            showMessage(getString(R.string.user_input_real_name));
            return;
        }
        if (TextUtils.isEmpty(binding.etIdNumber.getText().toString().trim())) {
            showMessage(getString(R.string.user_input_id_number));
            return;
        }
        showLoading();
        // Only the type and the trimmed, upper-cased number go to the presenter, e.g. " 11010x "
        // becomes "11010X"; the name is read later in showCommonResult.
        mPresenter.commitBasicInfo(identityType, binding.etIdNumber.getText().toString().trim().toUpperCase());
    }

    @Override
    public void showCommonResult(CommonBean bean) {
        UserInfo userInfo = new UserInfo();
        userInfo.setRealName(binding.etName.getText().toString().trim());
        userInfo.setIdNumber(binding.etIdNumber.getText().toString().trim().toUpperCase());
        userInfo.setRegionCode(regionCode);
        userInfo.setIdentityType(identityType);
        // Type "00" goes to choosing an authentication method; any other type goes to uploading
        // certificate documents.
        if ("00".equals(identityType)) {
            ARouter.getInstance().build("/user/AuthMethodChooseActivity")
                    .withSerializable("userInfo", userInfo)
                    .navigation();
        } else {
            ARouter.getInstance().build("/user/CertificationCommitActivity")
                    .withSerializable("userInfo", userInfo)
                    .navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        if ("area".equals(message.getType())) {
            DictionaryBean dictionaryBean = (DictionaryBean) message.getData().getSerializable("area");
            regionCode = dictionaryBean.getDictKey();
            binding.tvArea.setText(dictionaryBean.getDictValue());
            // A new region clears the old types. When it has children, the first one becomes the
            // default type and label. When it has none, the list stays empty and the previous
            // identityType is kept.
            idTypeList.clear();
            if (dictionaryBean.getChildren() != null && dictionaryBean.getChildren().size() > 0) {
                idTypeList.addAll(dictionaryBean.getChildren());
                identityType = idTypeList.get(0).getDictKey();
                binding.tvIdentityType.setText(idTypeList.get(0).getDictValue());
            }
        } else if ("idType".equals(message.getType())) {
            DictionaryBean dictionaryBean = (DictionaryBean) message.getData().getSerializable("idType");
            identityType = dictionaryBean.getDictKey();
            binding.tvIdentityType.setText(dictionaryBean.getDictValue());
        } else if ("finish".equals(message.getType())) {
            finish();
        }
    }
}
