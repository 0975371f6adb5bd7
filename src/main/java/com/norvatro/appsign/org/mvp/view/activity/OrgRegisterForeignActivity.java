package com.norvatro.appsign.org.mvp.view.activity;

import databinding.ActivityOrgRegisterForeignBinding;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import contract.OrgRegisterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.AreaListBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;
import com.norvatro.appsign.org.mvp.model.OrgRegisterModel;
import com.norvatro.appsign.org.mvp.presenter.OrgRegisterPresenter;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import util.EncryptUtil;
import util.UpperCaseTransformation;

/**
 * Registers a foreign company. Name, registration number and legal ID are encrypted before
 * sending, and success leads on to certificate upload.
 */
@Route(path = "/org/OrgRegisterForeignActivity")
public class OrgRegisterForeignActivity extends ZTBBaseLoadingPageActivity<OrgRegisterPresenter>
        implements OrgRegisterView {

    private ActivityOrgRegisterForeignBinding binding;
    private OptionsPickerView areaPicker;
    /**
     * Empty until a region is picked in the area picker. Submission checks it first.
     */
    private String selectedAreaCode = "";
    private UserInfo userInfo;

    @Override
    public void createPresenter() {
        mPresenter = new OrgRegisterPresenter(new OrgRegisterModel(), this);
    }

    @Override
    public void initData() {
        userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
    }

    @Override
    protected View createContentView() {
        binding = ActivityOrgRegisterForeignBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The area picker is built in onAreaDataLoaded once this list arrives.
        mPresenter.loadAreaList("02");

        // The transformation only changes how letters are displayed, not the stored text, so
        // submission upper-cases the values itself.
        binding.etRegisterNumber.setTransformationMethod(new UpperCaseTransformation());
        binding.etLegalIdNumber.setTransformationMethod(new UpperCaseTransformation());
    }

    /**
     * Only the first level is used, so the picker offers regions without city or district levels.
     */
    @Override
    public void onAreaDataLoaded(List<AreaListBean> options1Items, List<ArrayList<AreaListBean.CityListBean>> options2Items, List<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> options3Items) {
        showContent();
        showAreaPicker(options1Items);
    }

    private void showAreaPicker(final List<AreaListBean> options1Items) {

        areaPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            // options1 indexes the same list that was handed to the picker, so the index always
            // lines up with the shown item.
            String tx = options1Items.get(options1).getPickerViewText();
            binding.tvArea.setText(tx);
            selectedAreaCode = options1Items.get(options1).getCode();
        })
                .setCancelColor(androidx.core.content.ContextCompat.getColor(this, R.color.black)).setSubmitColor(androidx.core.content.ContextCompat.getColor(this, R.color.blue_common))
                .build();

        areaPicker.setPicker(options1Items);
        areaPicker.setTitleText("选择公司注册地");
    }

    @Override
    protected String getPageTitle() {
        return "创建公司";
    }

    @Override
    public void bindListeners() {
        binding.layoutArea.setOnClickListener(this::dismissAreaPicker);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void dismissAreaPicker(View view) {
        KeyboardUtils.hideSoftInput(this);
        areaPicker.show();
    }

    /**
     * Fields are checked in on-screen order and the first empty one stops submission with a toast.
     * Values are trimmed, so whitespace alone counts as empty.
     */
    private void onSubmitClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        if (TextUtils.isEmpty(selectedAreaCode)) {
            showToast("请选择公司注册地");
            return;
        }
        if (TextUtils.isEmpty(binding.etCompanyName.getText().toString().trim())) {
            showToast("请填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(binding.etRegisterNumber.getText().toString().trim())) {
            showToast("请填写公司登记号码");
            return;
        }
        if (TextUtils.isEmpty(binding.etLegalName.getText().toString().trim())) {
            showToast("请填写公司法人姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.etLegalIdNumber.getText().toString().trim())) {
            showToast("请填写公司法人证件号码");
            return;
        }

        String encryptedCompanyName = EncryptUtil.encrypt(binding.etCompanyName.getText().toString().trim());
        // The value is upper-cased before encryption so that the ciphertext matches what the user
        // saw.
        String encryptedCompanyCode = EncryptUtil.encrypt(binding.etRegisterNumber.getText().toString().trim().toUpperCase());
        String trimmedLegalPerson = binding.etLegalIdNumber.getText().toString().trim().toUpperCase();
        String encryptedLegalPerson = EncryptUtil.encrypt(trimmedLegalPerson);

        // ask for confirmation when the legal representative's id matches the current user's
        if (EncryptUtils.encryptMD5ToString(encryptedLegalPerson).toLowerCase().equals(userInfo.getIdNumberMd5())) {
            new ZTBAlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("企业法定代表人证件号与当前用户证件号一致，请确认是否正确？")
                    .setPositiveButton("提交", (dialog, which) -> submitRegisterConfirmed(encryptedCompanyName, encryptedCompanyCode, encryptedLegalPerson, dialog, which))
                    .setNegativeButton("修改", null)
                    .show();
        } else {
            showLoading();
            // Both paths send an empty first argument. The legal representative's name is sent as
            // trimmed plain text.
            mPresenter.registerOrg("", encryptedCompanyName, encryptedCompanyCode, selectedAreaCode, binding.etLegalName.getText().toString().trim(), encryptedLegalPerson);
        }

    }

    /**
     * Makes the same call as the direct path. dialog and which are unused and only fit the button
     * callback.
     */
    private void submitRegisterConfirmed(String encryptedCompanyName, String encryptedCompanyCode, String encryptedLegalPerson, DialogInterface dialog, int which) {
        showLoading();
        mPresenter.registerOrg("", encryptedCompanyName, encryptedCompanyCode, selectedAreaCode, binding.etLegalName.getText().toString().trim(), encryptedLegalPerson);
    }

    @Override
    public void onRegisterSuccess(OrgRegisterBean bean) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgUploadCertificateActivity")
                .withString("orgId", bean.getOrgId())
                .navigation();
        // Finishing here means Back from certificate upload does not return to the filled form.
        finish();
    }
}
