/*
 * Abstract screen where the user picks which identity confirms a scanned QR action and then passes
 * PIN verification. initData asks the presenter for candidates, and showIdentityList splits them
 * into "01" entries, shown in the adapter list, and one other identity shown in its own row,
 * pre-selecting one of them. Confirming may first show a confirmation dialog, then calls
 * confirmScan; the presenter's answer arrives in showScanConfirm, which stores scanConfirmBean and
 * either asks the user to set a PIN or opens the password dialog. Password outcomes offer a retry
 * or a forgot-password path that loads an SMS code and opens the verification screen.
 * selectedIdentity, otherIdentity, qrCodeActionBean and scanConfirmBean are shared across these
 * steps.
 */
package com.norvatro.appsign.scan.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.AppHelper;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.common.widget.dialog.ZTBScanConfirmDialog;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.bean.QrCodeActionBean;
import com.norvatro.appsign.scan.bean.ScanConfirmBean;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;
import app.scan.binding.SelectIdentityBinding;
import scan.contract.ScanView;
import com.norvatro.appsign.scan.mvp.presenter.ScanSelectIdentityPresenter;
import com.norvatro.appsign.scan.mvp.view.adapter.ScanIdentityAdapter;
import com.norvatro.appsign.scan.mvp.view.widget.ZTBScanPasswordDialog;
import app.storage.PrefsUtil;
import router.Router;

import java.util.ArrayList;
import java.util.List;

public abstract class ScanSelectIdentityActivity<P extends ScanSelectIdentityPresenter> extends ZTBBaseLoadingPageActivity<P>
        implements ScanView,
        ZTBScanPasswordDialog.VerifyCallback {
    /**
     * Holds the last non-"01" entry from the latest list; when several such entries arrive, the
     * loop keeps only the final one.
     */
    private ScanIdentityListBean otherIdentity;
    /**
     * Null means nothing is chosen; onConfirmClick then refuses to continue and onPageResumed
     * reloads the list.
     */
    public ScanIdentityListBean selectedIdentity;
    private ScanIdentityAdapter identityAdapter;
    /**
     * Set from the "qrCodeInfo" intent extra by the injector class; almost every method here
     * dereferences it, so it must be non-null.
     */
    @Autowired
    public QrCodeActionBean qrCodeActionBean;//接收到的二维码
    /**
     * Set by showScanConfirm and passed to the password dialog, so it has to be stored before
     * showPasswordDialog runs.
     */
    public ScanConfirmBean scanConfirmBean;
    /**
     * Replaced each time showPasswordDialog runs; dismissPasswordDialog acts on the latest
     * instance.
     */
    private ZTBScanPasswordDialog passwordDialog;
    public SelectIdentityBinding binding;

    @Override
    protected View getContentView() {
        binding = SelectIdentityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return qrCodeActionBean.getActionName();
    }

    @Override
    public void initData() {
        // The results come back asynchronously through showIdentityList.
        mPresenter.loadIdentityList(qrCodeActionBean.getAllowUserType(),
                qrCodeActionBean.getCurrentUserType(), qrCodeActionBean.getOrgCode(), qrCodeActionBean.getIdNumberMD5());
    }

    @Override
    public void initListener() {
        // Debouncing keeps a double tap from starting two confirm flows.
        ClickUtils.applySingleDebouncing(binding.registerText, this::onConfirmClick);
        identityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScanIdentityListBean bean = identityAdapter.getItem(position);
                selectIdentity(bean);
            }
        });
        binding.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIdentity(otherIdentity);
            }
        });

        // The listener stays registered, so the height cap is checked again after every layout
        // pass.
        binding.identityList.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> limitListHeight());
    }

    @Override
    public void initView() {
        binding.registerText.setText(getString(com.norvatro.appsign.common.R.string.confirm));
        binding.identityList.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        identityAdapter = new ScanIdentityAdapter();
        binding.identityList.getRecyclerView().setAdapter(identityAdapter);

        View view = View.inflate(mContext, R.layout.scan_org_empty_view, null);
        binding.identityList.setEmptyView(view);
        // The null listener keeps taps on the empty area from doing anything; only the button
        // inside it reacts.
        binding.identityList.getEmptyView().setOnClickListener(null);

        view.findViewById(R.id.btn_no_cert_buy).setOnClickListener(new View.OnClickListener() {//购买证书
            @Override
            public void onClick(View view) {
                Router.getInstance().build("/org/OrgRegisterGuideActivity").navigation();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports the cancellation to the presenter with the action's platform code, ids, type and
        // continue id; showToast's dialog also reaches this through onBackPressed.
        mPresenter.submitRecord(qrCodeActionBean.getPlatformCode(), qrCodeActionBean.getActionId(),
                qrCodeActionBean.getActionType(), "用户取消", qrCodeActionBean.getContinueId());
    }

    @Override
    protected void onPageResumed() {
        // Skips the reload while a choice exists, so returning from a screen such as password
        // setting keeps the user's selection.
        if (selectedIdentity == null) {
            initData();
        }
    }

    private void limitListHeight() {
        // Example: on a 2000 px screen at density 3, 300 dp is 900 px, so the cap is 1100 px and a
        // 1300 px list shrinks to 1100. The height is only ever reduced, never restored.
        int maxHeight = ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(300.0F);
        if (binding.identityList.getHeight() > maxHeight) {
            binding.identityList.getLayoutParams().height = maxHeight;
            binding.identityList.requestLayout();
        }
    }

    private void selectIdentity(ScanIdentityListBean bean) {
        // Clearing the old flag keeps exactly one identity marked; the refresh redraws the list
        // checks.
        if (selectedIdentity != null) {
            selectedIdentity.setSelected(false);
        }
        selectedIdentity = bean;
        selectedIdentity.setSelected(true);
        identityAdapter.notifyDataSetChanged();
        if (otherIdentity != null) {
            // The tick in the separate row is visible only while that other identity is the
            // selected one.
            binding.selectButton.setVisibility(otherIdentity.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    private void onConfirmClick(View view) {
        if (selectedIdentity == null) {
            showMessage(ScanSelectIdentityActivity.this.getString(R.string.scan_please_select_identity));
            return;
        }
        confirmSelection();
    }

    public void confirmSelection() {
        // The extra dialog appears only when the chosen identity's type is "00", the action type
        // is neither "04" nor "06", and the preference "sp_check_scan_confirm" is not true. Its
        // negative button just closes it so the user can pick again.
        if ("00".equals(selectedIdentity.getCurrentUserType()) && !"04".equals(qrCodeActionBean.getActionType()) && !"06".equals(qrCodeActionBean.getActionType())&&
                !PrefsUtil.getBoolean(mContext, "sp_check_scan_confirm")) {
            new ZTBScanConfirmDialog.Builder(mContext)
                    .setTitle(R.string.scan_already_select_identity)
                    .setMessage(R.string.scan_select_identity_tips)
                    .setSubMessage(R.string.scan_select_identity_tips1)
                    .setCountdown(3)
                    .setShowCheck(true)
                    .setPositiveButton(R.string.scan_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int index) {
                            mPresenter.confirmScan(qrCodeActionBean, selectedIdentity);
                        }
                    })
                    .setNegativeButton(R.string.scan_change_identity, null)
                    .show();
        } else {
            mPresenter.confirmScan(qrCodeActionBean, selectedIdentity);
        }
    }

    public void checkPasswordSet() {
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        // Any value other than "01", including null, leads to onScanSuccess, which offers to set a
        // PIN instead of asking for one.
        if (!"01".equals(userInfo.getIsHavePinCode())) {
            //未设置密码
            onScanSuccess();
        } else {
            showPasswordDialog();
        }
    }

    private void showPasswordDialog() {
        // The fingerprint entry appears only when AppHelper reports fingerprint enabled for this
        // context.
        passwordDialog = new ZTBScanPasswordDialog.Builder(mContext)
                .setIdentityList(selectedIdentity)
                .setShowFingerprintEntry(AppHelper.isFingerprintEnabled(mContext))
                .setActionBean(qrCodeActionBean)
                .setCallback(ScanSelectIdentityActivity.this)
                .setConfirmBean(scanConfirmBean)
                .create();
    }

    @Override
    public void onConfirm(String password, String name) {
        // Called back by the password dialog; the presenter does the actual verification.
        mPresenter.verifyIdentity(password, name);
    }

    @Override
    public void dismissPasswordDialog() {
        passwordDialog.dismiss();
    }

    @Override
    public void onError(String error) {
        showMessage(error);
    }

    @Override
    public void showIdentityList(List<ScanIdentityListBean> list) {

        // Clears the previous selection before rebuilding, so a reload never leaves a stale
        // choice.
        showContent();

        selectedIdentity = null;
        otherIdentity = null;
        // For action types "04" and "06", the first entry of the whole list is pre-selected
        // whatever its type. An empty list shows an alert whose confirm button closes the screen.
        if ("04".equals(qrCodeActionBean.getActionType()) || "06".equals(qrCodeActionBean.getActionType())) {
            if (list.size() > 0) {
                list.get(0).setSelected(true);
                selectedIdentity = list.get(0);
            } else {
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle(com.norvatro.appsign.common.R.string.prompt)
                        .setMessage(R.string.scan_user_info_wrong)
                        .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .show();
            }
        }
        // Example: entries A("02"), B("01") and C("01") with action type "03" give orgList [B, C],
        // otherIdentity A, and B pre-selected. With type "04", A stays selected and its row shows
        // the tick.
        List<ScanIdentityListBean> orgList = new ArrayList<>();
        for (ScanIdentityListBean bean : list) {
            if ("01".equals(bean.getCurrentUserType())) {
                orgList.add(bean);
            } else {
                otherIdentity = bean;
            }
        }

        // Skipped for "04" and "06" so the earlier first-entry choice is not overwritten.
        if (orgList.size() > 0 && !"04".equals(qrCodeActionBean.getActionType()) && !"06".equals(qrCodeActionBean.getActionType())) {
            orgList.get(0).setSelected(true);
            selectedIdentity = orgList.get(0);
        }
        identityAdapter.setNewData(orgList);

        binding.userIdentityLayout.setVisibility(otherIdentity == null ? View.GONE : View.VISIBLE);
        // The organisation section is hidden only when there are no "01" entries and
        // isIdentityTypeAllowed returns false.
        binding.orgIdentityLayout.setVisibility(orgList.isEmpty() && !isIdentityTypeAllowed() ? View.GONE : View.VISIBLE);

        if (orgList.size() > 0) {
            binding.identityList.showSuccess();
        } else {
            // The empty view holds the buy-certificate button that initView wires up.
            binding.identityList.showEmpty();
        }

        if (otherIdentity != null) {
            binding.nameText.setText(otherIdentity.getRealName());
            binding.selectButton.setVisibility(otherIdentity.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When the QR data names a current user type, only "01" passes. Otherwise an empty allowed
     * type, "02" or "01" passes.
     */
    private boolean isIdentityTypeAllowed() {
        if (!TextUtils.isEmpty(qrCodeActionBean.getCurrentUserType())) {
            return "01".equals(qrCodeActionBean.getCurrentUserType());
        } else return TextUtils.isEmpty(qrCodeActionBean.getAllowUserType())
                || "02".equals(qrCodeActionBean.getAllowUserType())
                || "01".equals(qrCodeActionBean.getAllowUserType());
    }

    @Override
    public void showUserName(String tips) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(com.norvatro.appsign.common.R.string.prompt)
                .setMessage(tips)
                .setNegativeButton(com.norvatro.appsign.common.R.string.cancel, null)
                .setPositiveButton(R.string.scan_forgot_password, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shows the loading state before the SMS code is requested.
                        showLoading();
                        mPresenter.loadSmsCode();
                    }
                })
                .show();
    }

    @Override
    public void onScanSuccess() {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(R.string.scan_not_set_password)
                .setMessage(R.string.scan_not_set_password_tips)
                .setPositiveButton(R.string.scan_set_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Router.getInstance().build("/cert/ModifyPasswordActivity")
                                .withInt("fromType", 1)
                                .withInt("status", 1).navigation();
                    }
                })
                .setNegativeButton(com.norvatro.appsign.common.R.string.cancel, null).show();
    }

    @Override
    public void showVerifyResult(String message) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(message)
                .setPositiveButton(R.string.scan_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The retry builds a new password dialog, which replaces passwordDialog.
                        showPasswordDialog();
                    }
                })
                .setNegativeButton(com.norvatro.appsign.common.R.string.cancel, null)
                .show();
    }

    @Override
    public void showPasswordWrong(String message) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(R.string.scan_password_wrong)
                .setMessage(message)
                .setPositiveButton(R.string.scan_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPasswordDialog();
                    }
                })
                .setNegativeButton(R.string.scan_forgot_password, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        mPresenter.loadSmsCode();
                    }
                })
                .show();
    }

    @Override
    public void showToast(String message) {
        // Puts the page into its empty state with the message, then shows an alert whose confirm
        // button leaves through onBackPressed, which also submits the cancellation record.
        loadingPage.setEmptyContent(com.norvatro.appsign.common.R.mipmap.widget_img_page_empty, message);
        loadingPage.showEmpty();
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(message)
                .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void showScanConfirm(ScanConfirmBean confirmBean) {
        // The bean is stored before checkPasswordSet because showPasswordDialog hands it to the
        // dialog.
        scanConfirmBean = confirmBean;
        checkPasswordSet();
    }

    @Override
    public void showSmsCode(SmsBean bean) {
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();

        // Opens SMS verification with the current user's phone and area code, the new SMS id, and
        // fromType 1.
        Router.getInstance().build("/user/VerifyCodeActivity")
                .withString("phoneNum", userInfo.getPhone())
                .withString("areaCode", userInfo.getAreaCode())
                .withString("smsId", bean.getId())
                .withInt("fromType", 1)
                .navigation();
    }

}
