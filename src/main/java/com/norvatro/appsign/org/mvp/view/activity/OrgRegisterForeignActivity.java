/*
 * Collects and submits a foreign company's registration. initView asks the presenter for the area
 * list with "02", and showAreaList builds a one-level picker whose choice sets selectedAreaCode.
 * On submit, the fields are checked in a fixed order. The company name, registration number and
 * legal representative's ID are then RSA-encrypted with the app public key. If the MD5 of the
 * plain ID matches the current user's stored hash, a confirmation dialog stands between the user
 * and the submission. A successful registration arrives in showOrgRegister, which routes to
 * certificate upload with the new orgId and closes the form.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import databinding.ActivityOrgRegisterForeignBinding;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.org.api2.OrgAreaView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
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

import app.text.UppercaseTransformation;
import app.util.RsaEncryptor;
import config.AppSecretConfig;

@Route(path = "/org/OrgRegisterForeignActivity")
public class OrgRegisterForeignActivity extends ZTBBaseLoadingPageActivity<OrgRegisterPresenter>
        implements OrgAreaView {

    private ActivityOrgRegisterForeignBinding binding;
    /**
     * Null until the area list arrives, which is why dismissAreaPicker checks it before showing
     * it.
     */
    private OptionsPickerView areaPicker;
    /**
     * Empty until a picker choice is made; onSubmitClick rejects an empty value before checking
     * any other field.
     */
    private String selectedAreaCode = "";
    /**
     * Read once in initData and used only for the ID hash comparison in onSubmitClick.
     */
    private UserInfo userInfo;

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterPresenter(new OrgRegisterModel(), this);
    }

    @Override
    public void initData() {
        userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
    }

    @Override
    protected View getContentView() {
        binding = ActivityOrgRegisterForeignBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The picker is built only when this request answers through showAreaList, so tapping the
        // area row before then does nothing.
        mPresenter.loadAreaList("02");

        // A TransformationMethod changes only the displayed text, not what getText returns, so
        // onSubmitClick upper-cases these two values itself to send what the user saw.
        binding.etRegisterNumber.setTransformationMethod(new UppercaseTransformation(this));
        binding.etLegalIdNumber.setTransformationMethod(new UppercaseTransformation(this));
    }

    @Override
    public void showAreaList(List<AreaListBean> options1Items, List<ArrayList<AreaListBean.CityListBean>> options2Items, List<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> options3Items, String parentCode) {
        showContent();
        showAreaPicker(options1Items);
    }

    private void showAreaPicker(final List<AreaListBean> options1Items) {

        // options1 is the chosen row's index into options1Items; picking the third row, for
        // example, takes the label and code of item 2.
        areaPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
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
    protected String getTitleText() {
        return "创建公司";
    }

    @Override
    public void initListener() {
        binding.layoutArea.setOnClickListener(this::dismissAreaPicker);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Hides the keyboard first so it does not cover the picker, then opens the picker if it has
     * been built.
     */
    private void dismissAreaPicker(View view) {
        KeyboardUtils.hideSoftInput(this);
        if (areaPicker != null) {
            areaPicker.show();
        }
    }

    private void onSubmitClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        // Each check shows its own message and returns, so the user only hears about the first
        // missing field: area, company name, registration number, legal name, then legal ID.
        if (TextUtils.isEmpty(selectedAreaCode)) {
            showMessage("请选择公司注册地");
            return;
        }
        if (TextUtils.isEmpty(binding.etCompanyName.getText().toString().trim())) {
            showMessage("请填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(binding.etRegisterNumber.getText().toString().trim())) {
            showMessage("请填写公司登记号码");
            return;
        }
        if (TextUtils.isEmpty(binding.etLegalName.getText().toString().trim())) {
            showMessage("请填写公司法人姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.etLegalIdNumber.getText().toString().trim())) {
            showMessage("请填写公司法人证件号码");
            return;
        }

        // The company name is trimmed but keeps its case, while the two number fields are also
        // upper-cased before encryption.
        String encryptedCompanyName = RsaEncryptor.encryptWithPublicKey(binding.etCompanyName.getText().toString().trim(), AppSecretConfig.PUBLIC_KEY);
        String encryptedCompanyCode = RsaEncryptor.encryptWithPublicKey(binding.etRegisterNumber.getText().toString().trim().toUpperCase(), AppSecretConfig.PUBLIC_KEY);
        // Kept in plain form as well, because the duplicate-ID check below hashes the unencrypted
        // value.
        String trimmedLegalPerson = binding.etLegalIdNumber.getText().toString().trim().toUpperCase();
        String encryptedLegalPerson = RsaEncryptor.encryptWithPublicKey(trimmedLegalPerson, AppSecretConfig.PUBLIC_KEY);

        // ask for confirmation when the legal representative's id matches the current user's
        if (EncryptUtils.encryptMD5ToString(trimmedLegalPerson).toLowerCase().equals(userInfo.getIdNumberMd5())) {
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage("企业法定代表人证件号与当前用户证件号一致，请确认是否正确？")
                    .setPositiveButton("提交", (dialog, which) -> submitRegisterConfirmed(encryptedCompanyName, encryptedCompanyCode, encryptedLegalPerson, dialog, which))
                    .setNegativeButton("修改", null)
                    .show();
        } else {
            showLoading();
            // Same argument list as submitRegisterConfirmed; the legal name is sent trimmed but
            // not encrypted, and both calls must change together.
            mPresenter.submitRegister(encryptedCompanyName, encryptedCompanyCode, "01", selectedAreaCode, binding.etLegalName.getText().toString().trim(), encryptedLegalPerson, "00", "00", "00");
        }

    }

    /**
     * Runs the same submission as the no-dialog branch, reading the legal name again at the moment
     * of confirmation.
     */
    private void submitRegisterConfirmed(String encryptedCompanyName, String encryptedCompanyCode, String encryptedLegalPerson, DialogInterface dialog, int which) {
        showLoading();
        mPresenter.submitRegister(encryptedCompanyName, encryptedCompanyCode, "01", selectedAreaCode, binding.etLegalName.getText().toString().trim(), encryptedLegalPerson, "00", "00", "00");
    }

    /**
     * Foreign registration loads no existing organisation, so this is never called.
     */
    @Override
    public void showOrgInfo(OrgInfoBean orgInfoBean) {
    }

    @Override
    public void showOrgRegister(OrgRegisterBean bean) {
        // Routes using the orgId returned by the registration, and finish() keeps back navigation
        // from returning to the filled form.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgUploadCertificateActivity")
                .withString("orgId", bean.getOrgId())
                .navigation();
        finish();
    }
}
