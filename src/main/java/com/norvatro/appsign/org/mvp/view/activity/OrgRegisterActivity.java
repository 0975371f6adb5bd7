/*
 * Collects an organisation registration form, checks it and sends it to the presenter, then routes
 * the user onward based on the reply. initView requests two area lists, and the presenter answers
 * through showAreaList: the "01" list builds the region picker, and any other list builds the
 * country picker and defaults the country to its first entry. The pickers and the legal-person
 * switch write shared fields (regionCode, countryCode, legalSelfFlag), which the submit checks and
 * submitRegister read. showOrgRegister handles the reply: success opens the next step and finishes
 * this, the search and the guide screens, while failure statuses open dialogs that resubmit, load
 * org info, open an org or start manual review.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.org.binding.RegisterBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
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
import com.norvatro.appsign.utils.StringUtils;

import app.org.api2.OrgAreaView;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import password.mask.PasswordMaskTransformation;

import com.bigkoo.pickerview.view.OptionsPickerView;

@Route(path = "/org/OrgRegisterActivity")
public class OrgRegisterActivity extends ZTBBaseLoadingPageActivity<OrgRegisterPresenter> implements OrgAreaView{

    private RegisterBinding binding;
    /**
     * Both pickers are built only when their area list arrives in showAreaList, and the two layout
     * click listeners show them.
     */
    private OptionsPickerView regionPicker, countryPicker;
    /**
     * countryCode "0" selects the mainland layout and makes regionCode required; any other key
     * ignores regionCode. regionCode stays empty until a region is picked. legalSelfFlag is "01"
     * while the switch is on and "00" otherwise. agreeClean becomes "01" only after the user
     * continues past the special-character warning. Every submit button press sets registerType to
     * "00".
     */
    private String regionCode="", countryCode="0", registerType="00", legalSelfFlag="00", agreeClean="00";
    /**
     * Read once in initView; it supplies the user's real name, ID number and ID hash for the
     * legal-person switch and the same-ID check.
     */
    private UserInfo userInfo;

    /**
     * 展示区域列表
     */
    private void showRegionPicker(List<AreaListBean> regionList1,
                                    List<ArrayList<AreaListBean.CityListBean>> regionList2,
                                    List<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> regionList3) {
        // The three indices are used as nested positions, so the lists must be parallel:
        // regionList2.get(i) holds the cities of regionList1.get(i), and regionList3.get(i).get(j)
        // holds the areas of that city. For example, picking (2, 0, 1) shows the three names
        // joined with no separator, but it keeps only the code of
        // regionList3.get(2).get(0).get(1).
        regionPicker = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = regionList1.get(options1).getPickerViewText()
                    + regionList2.get(options1).get(options2).getPickerViewText()
                    + regionList3.get(options1).get(options2).get(options3).getPickerViewText();
            binding.orgAreaText.setText(tx);
            regionCode = regionList3.get(options1).get(options2).get(options3).getCode();
        }).setCancelColor(ContextCompat.getColor(this, R.color.black))
                .setSubmitColor(ContextCompat.getColor(this, R.color.blue_common)).build();
        regionPicker.setPicker(regionList1, regionList2, regionList3);
        regionPicker.setTitleText(getString(com.norvatro.appsign.org.R.string.org_select_region));
    }

    /**
     * 展示国家列表
     */
    private void showCountryPicker(final List<AreaListBean> regionList1) {
        // This is a single-column picker. The chosen entry's key becomes countryCode, and the form
        // switches between its two layouts.
        countryPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = regionList1.get(options1).getPickerViewText();
                binding.orgTypeText.setText(tx);
                countryCode = regionList1.get(options1).getKey();

                // Key "0" shows the region row, uses the mainland code label and hides both tips
                // buttons. Any other key hides the region row, and a previously picked regionCode
                // is then ignored by the checks and by submission.
                if ("0".equals(countryCode)) {
                    // 中国组织
                    binding.selectAreaLayout.setVisibility(View.VISIBLE);
                    binding.orgCodeText.setText(com.norvatro.appsign.org.R.string.org_code_or);
                    binding.nameTipsButton.setVisibility(View.GONE);
                    binding.codeTipsButton.setVisibility(View.GONE);
                } else {
                    // 外部组织
                    binding.selectAreaLayout.setVisibility(View.GONE);
                    binding.orgCodeText.setText(com.norvatro.appsign.org.R.string.org_code_foreign);
                    binding.nameTipsButton.setVisibility(View.VISIBLE);
                    binding.codeTipsButton.setVisibility(View.VISIBLE);
                }
            }
        }).setCancelColor(ContextCompat.getColor(this, R.color.black))
                .setSubmitColor(ContextCompat.getColor(this, R.color.blue_common)).build();
        countryPicker.setPicker(regionList1);
        countryPicker.setTitleText(getString(com.norvatro.appsign.org.R.string.org_select_country_or_area));
    }

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.org.R.string.org_info_commit);
    }

    @Override
    protected View getContentView() {
        // Every other member reads binding, so it must be assigned here, where the base class
        // obtains the content view.
        binding = RegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        // The presenter reports back through this view's showAreaList, showOrgRegister and
        // showOrgInfo.
        mPresenter = new OrgRegisterPresenter(new OrgRegisterModel(), this);
    }

    @Override
    public void initListener() {
        // 法人是否是本人
        binding.legalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            KeyboardUtils.hideSoftInput(OrgRegisterActivity.this);
            if (isChecked) {
                legalSelfFlag = "01";
                binding.nameInput.setText(userInfo.getRealName());
                binding.idNumberInput.setText(userInfo.getIdNumber());
                binding.nameInput.setEnabled(false);
                binding.idNumberInput.setEnabled(false);
            } else {
                legalSelfFlag = "00";
                binding.nameInput.setText("");
                binding.idNumberInput.setText("");
                binding.nameInput.setEnabled(true);
                binding.idNumberInput.setEnabled(true);
            }
        });
        // 选国家
        binding.orgTypeLayout.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(this);
            countryPicker.show();
        });
        // 选地区
        binding.orgAreaLayout.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(this);
            regionPicker.show();
        });
        // 点击名称单位查找说明
        binding.nameTipsButton.setOnClickListener(view -> new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(R.string.prompt))
                .setMessage(com.norvatro.appsign.org.R.string.org_register_name_tips)
                .setPositiveButton(getString(R.string.confirm), null)
                .show());
        // 点击组织注册代码查找说明
        binding.codeTipsButton.setOnClickListener((view -> new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(R.string.prompt))
                .setMessage(com.norvatro.appsign.org.R.string.org_register_code_tips)
                .setPositiveButton(getString(R.string.confirm), null)
                .show()));
        // 提交信息
        ClickUtils.applySingleDebouncing(binding.submitButton, view -> {
            KeyboardUtils.hideSoftInput(this);

            if (TextUtils.isEmpty(binding.orgNameInput.getText().toString().trim())) {
                showMessage(getString(com.norvatro.appsign.org.R.string.org_input_name));
            } else if (TextUtils.isEmpty(binding.orgCodeInput.getText().toString().trim())) {
                if ("0".equals(countryCode)) {
                    showMessage(getString(com.norvatro.appsign.org.R.string.org_input_code));
                } else {
                    showMessage(getString(com.norvatro.appsign.org.R.string.org_input_code_foreign));
                }
            } else if (TextUtils.isEmpty(regionCode) && "0".equals(countryCode)) {
                showMessage(getString(com.norvatro.appsign.org.R.string.org_please_select_region));
            } else if ("00".equals(legalSelfFlag) && TextUtils.isEmpty(binding.nameInput.getText().toString().trim())) {
                showMessage(getString(com.norvatro.appsign.org.R.string.org_input_legal_name));
            } else if ("00".equals(legalSelfFlag) && TextUtils.isEmpty(binding.idNumberInput.getText().toString().trim())) {
                showMessage(getString(com.norvatro.appsign.org.R.string.org_input_legal_id));
            } else {
                // Resetting agreeClean on every fresh press keeps an earlier "continue despite
                // special characters" choice from carrying over to a new attempt.
                registerType = "00";
                agreeClean = "00";
                // The typed ID is uppercased, passed through EncryptUtils.b, lowercased and compared with
                // the user's getIdNumberMd5 value. A match means the user typed their own ID, and
                // the dialog offers to mark them as the legal representative before submitting.
                if ("00".equals(legalSelfFlag) &&
                        EncryptUtils.encryptMD5ToString(binding.idNumberInput.getText().toString().trim().toUpperCase()).toLowerCase().equals(userInfo.getIdNumberMd5())) {
                    new ZTBAlertDialog.AlertBuilder(OrgRegisterActivity.this)
                            .setTitle(R.string.prompt)
                            .setMessage(com.norvatro.appsign.org.R.string.org_idcard_same)
                            .setPositiveButton(getString(com.norvatro.appsign.org.R.string.org_confirm_correct), (dialog, which) -> {
                                // setChecked must come before submitRegister. Its listener sets
                                // legalSelfFlag to "01" and fills the fields from userInfo, so the
                                // submission then goes out as a self-declared legal person with an
                                // empty legal name and ID.
                                binding.legalSwitch.setChecked(true);
                                submitRegister();
                            })
                            .setNegativeButton(getString(com.norvatro.appsign.org.R.string.org_modify_now), null)
                            .show();
                } else {
                    submitRegister();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Both replies arrive in showAreaList. Only orgType "01" is treated as the region tree;
        // any other value is taken as the country list.
        mPresenter.loadAreaList("01");
        mPresenter.loadAreaList("03");

        userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();

        // The transformation only changes how the text is drawn. getText() still returns the typed
        // characters, which the checks and submitRegister read.
        binding.orgCodeInput.setTransformationMethod(new PasswordMaskTransformation());
        binding.idNumberInput.setTransformationMethod(new PasswordMaskTransformation());
    }

    @Override
    public void initData() {
    }

    @Override
    public void showAreaList(List<AreaListBean> regionList1, List<ArrayList<AreaListBean.CityListBean>> regionList2, List<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> regionList3, String orgType) {
        // This runs for each of the two lists, whichever arrives first.
        showContent();
        // 渲染地区列表
        if ("01".equals(orgType)) {
            showRegionPicker(regionList1, regionList2, regionList3);
        } else {
            showCountryPicker(regionList1);
            // The first entry becomes the default: its key goes into countryCode and its name into
            // the label. The layout switch in the picker listener does not run here. If the list
            // is empty, countryCode keeps its initial "0".
            if (!regionList1.isEmpty()) {
                countryCode = regionList1.get(0).getKey();
                binding.orgTypeText.setText(regionList1.get(0).getName());
            }
        }
    }

    @Override
    public void showOrgRegister(OrgRegisterBean orgRegisterBean) {
        // On success, countryCode "0" goes to type selection and any other country goes to
        // certificate upload, both carrying the new orgId. The search and guide screens are then
        // finished along with this one, so back navigation does not return to the form.
        if (orgRegisterBean.isSuccess()) {
            // 提交成功
            showMessage(getString(com.norvatro.appsign.org.R.string.org_commit_success));
            if ("0".equals(countryCode)) {
                // 中国组织
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterTypeSelect").withSerializable("orgId", orgRegisterBean.getOrgId()).navigation();
            } else {
                // 外部组织
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgUploadCertificateActivity").withSerializable("orgId", orgRegisterBean.getOrgId()).navigation();
            }
            com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgSearchActivity.class);
            com.blankj.utilcode.util.ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
            finish();
        } else {
            // 处理各种错误情况提醒
            if ("00".equals(orgRegisterBean.getOrgRegisterStatus())) {
                // 组织已注册 可继续注册
                new ZTBAlertDialog.AlertBuilder(OrgRegisterActivity.this)
                        .setTitle(R.string.prompt)
                        .setMessage(com.norvatro.appsign.org.R.string.org_have_register)
                        .setPositiveButton(com.norvatro.appsign.org.R.string.org_continue_register, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Continuing loads the existing org. The result arrives in
                                // showOrgInfo, which makes it the current org and closes this
                                // screen.
                                mPresenter.loadOrgInfo(orgRegisterBean.getOrgId());
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            } else if ("01".equals(orgRegisterBean.getOrgRegisterStatus())) {
                // 提示加入已存在的组织
                new ZTBAlertDialog.AlertBuilder(OrgRegisterActivity.this)
                        .setTitle(com.norvatro.appsign.org.R.string.org_exists)
                        .setMessage(orgRegisterBean.getMessage())
                        .setPositiveButton(com.norvatro.appsign.org.R.string.org_join_now, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 立即加入
                                mPresenter.openOrgDetail(orgRegisterBean.getOrgId());
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
            } else if ("02".equals(orgRegisterBean.getOrgRegisterStatus())) {
                // 单位名称存在特殊字符
                new ZTBAlertDialog.AlertBuilder(OrgRegisterActivity.this)
                        .setTitle(R.string.important_prompt)
                        .setMessage(orgRegisterBean.getMessage())
                        .setPositiveButton(com.norvatro.appsign.org.R.string.org_contune_register, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 继续提交
                                agreeClean = "01";
                                // The same form values are resubmitted with agreeClean "01". It
                                // keeps that value until the next submit button press resets it.
                                submitRegister();
                            }
                        })
                        .setNegativeButton(com.norvatro.appsign.org.R.string.org_back_modify, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 返回修改
                                showErrorConfirmDialog(String.format(getString(com.norvatro.appsign.org.R.string.org_special_char_tips),
                                        orgRegisterBean.getSpecialCharacters()));
                            }
                        })
                        .show();
            } else if ("01".equals(orgRegisterBean.getManualServiceStatus())) {
                new ZTBAlertDialog.AlertBuilder(OrgRegisterActivity.this)
                        .setTitle(getString(R.string.prompt))
                        .setMessage(orgRegisterBean.getMessage())
                        .setPositiveButton(R.string.transfer_manual_review, (dialog, which) -> {
                            // 转入人工服务入口
                            OrgInfoBean orgInfoBean = new OrgInfoBean();

                            // The values are normalised the same way as in submitRegister. Unlike
                            // submitRegister, the typed legal name and ID are always copied, even
                            // with the switch on, when they hold the userInfo values. The region
                            // code follows the same rule: regionCode for "0", otherwise
                            // countryCode.
                            String orgName = StringUtils.normalizeBrackets(binding.orgNameInput.getText().toString().trim());
                            String orgCode = StringUtils.normalizeBrackets(binding.orgCodeInput.getText().toString().trim().toUpperCase());
                            String legalCode = StringUtils.normalizeBrackets(binding.idNumberInput.getText().toString().trim().toUpperCase());

                            orgInfoBean.setOrgName(orgName);
                            orgInfoBean.setOrgCode(orgCode);
                            orgInfoBean.setRegionCode("0".equals(countryCode) ? regionCode : countryCode);
                            orgInfoBean.setIsOrgLegal(legalSelfFlag);
                            orgInfoBean.setLegalRealName(binding.nameInput.getText().toString().trim());
                            orgInfoBean.setLegalIdNumber(legalCode);
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterManualActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("agreeClean", agreeClean)
                                    .navigation();
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
            } else {
                new ZTBAlertDialog.AlertBuilder(OrgRegisterActivity.this)
                        .setTitle(getString(R.string.prompt))
                        .setMessage(orgRegisterBean.getMessage())
                        .setPositiveButton(getString(R.string.confirm), null)
                        .show();
            }
        }
    }

    /**
     * Three places call this: the submit button, the same-ID dialog and the special-character
     * "continue" dialog. Org code and legal ID are uppercased before bracket normalisation. For
     * countryCode "0" with a picked regionCode R, it sends orgType "00" and country R. For any
     * other key K, it sends orgType "01" and country K. Legal name and ID stay empty unless
     * legalSelfFlag is "00".
     */
    private void submitRegister() {
        showLoading();
        String orgName = StringUtils.normalizeBrackets(binding.orgNameInput.getText().toString().trim());
        String orgCode = StringUtils.normalizeBrackets(binding.orgCodeInput.getText().toString().trim().toUpperCase());
        String orgType = "0".equals(countryCode) ? "00" : "01";
        String country = "0".equals(countryCode) ? regionCode : countryCode;
        String legalName = "";
        String legalCode = "";
        if ("00".equals(legalSelfFlag)) {
            legalName = binding.nameInput.getText().toString().trim();
            legalCode = StringUtils.normalizeBrackets(binding.idNumberInput.getText().toString().trim().toUpperCase());
        }
        mPresenter.submitRegister(orgName, orgCode, orgType, country, legalName, legalCode,
                legalSelfFlag, agreeClean, registerType);
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfoBean) {
        // Reached after "continue register" loads the org. The loaded org becomes the current one.
        ZTBServiceProvider.getInstance().getOrgService().setCurrentOrg(orgInfoBean);
        finish();
    }
}
