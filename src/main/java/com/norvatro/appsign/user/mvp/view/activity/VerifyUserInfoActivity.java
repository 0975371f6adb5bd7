/*
 * Collects the real name and ID number for the account identified by modifyId, checks that both
 * are filled, and sends them to the presenter. The answer arrives in showAccountRetrieve. For
 * identityType "00" it asks for the verification id types, which arrive in showDictionaries and
 * lead to face verification. Any other type leads to uploading retrieve documents. A "finish"
 * event on the event bus closes the page.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.AccountRetrieveBean;
import com.norvatro.appsign.user.mvp.model.VerifyUserInfoModel;
import com.norvatro.appsign.user.mvp.presenter.VerifyUserInfoPresenter;

import java.util.List;

import app.ui.contract.AccountRetrieveView;
import app.user.binding.VerifyUserInfoBinding;

import password.mask.PasswordMaskTransformation;

import event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证用户信息页面
 *
 */
@Route(path = "/user/VerifyUserInfoActivity")
public class VerifyUserInfoActivity extends ZTBBaseActivity<VerifyUserInfoPresenter> implements AccountRetrieveView {
    @Autowired
    String modifyId;
    @Autowired
    String phoneNum;
    private VerifyUserInfoBinding binding;

    @Override
    protected View getContentView() {
        binding = VerifyUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new VerifyUserInfoPresenter(new VerifyUserInfoModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // 提交数据
        ClickUtils.applySingleDebouncing(binding.tvNext, this::onSubmitClick);
    }

    @Override
    public void initView() {
        binding.titleBar.adjustStatusBarHeight();

        // phoneNum is used only here, already formatted by the previous page.
        binding.tvTips.setText(getString(R.string.user_completion_info, phoneNum));

        // The transformation only masks what is drawn, so getText still returns the typed ID
        // number.
        binding.etIdCard.setTransformationMethod(new PasswordMaskTransformation());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Lets a later page in this flow close this one.
        if ("finish".equals(event.getAction())) {
            finish();
        }
    }

    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
            showMessage(getString(R.string.user_please_input_real_name));
            return;
        }

        if (TextUtils.isEmpty(binding.etIdCard.getText().toString().trim())) {
            showMessage(getString(R.string.user_please_input_id_number));
            return;
        }

        showLoading();
        // Uppercasing normalises letters in the ID number, so "12345x" is sent as "12345X". The
        // same form is passed to face verification.
        mPresenter.verifyUserInfo(binding.etName.getText().toString().trim(),
                binding.etIdCard.getText().toString().trim().toUpperCase(), modifyId);
    }

    @Override
    public void showDictionaries(List<DictionaryBean> dictionaries) {
        // Only the first entry's key is used as faceType, so an empty list throws
        // IndexOutOfBoundsException. The name and ID number are read again from the fields at this
        // point.
        ARouter.getInstance().build("/public/FaceVerifyActivity")
                .withString("modifyId", modifyId)
                .withString("faceType", dictionaries.get(0).getDictKey())
                .withString("realName", binding.etName.getText().toString().trim())
                .withString("idNumber", binding.etIdCard.getText().toString().trim().toUpperCase())
                .withInt("fromType", 2)
                .navigation();
    }

    @Override
    public void showAccountRetrieve(AccountRetrieveBean accountRetrieveBean) {
        // "00" asks for the verification id types, whose result arrives in showDictionaries. Any
        // other type goes to document upload with the type, its display value and the entered
        // name.
        if ("00".equals(accountRetrieveBean.getIdentityType())) {
            mPresenter.loadVerifyIdTypes();
        } else {
            ARouter.getInstance().build("/user/UploadRetrieveFileActivity")
                    .withString("modifyId", modifyId)
                    .withString("identityType", accountRetrieveBean.getIdentityType())
                    .withString("identityTypeValue", accountRetrieveBean.getIdentityTypeValue())
                    .withString("realName", binding.etName.getText().toString().trim())
                    .navigation();
        }
    }
}
