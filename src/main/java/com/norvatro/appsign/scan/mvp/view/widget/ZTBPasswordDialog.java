/*
 * Shows a bottom-sheet dialog that confirms a scanned QR-code action with a six-digit password or
 * a fingerprint. When the account has no usable certificate, seal or authorization, it offers
 * navigation to pay, apply or pick a seal instead. Callers set the scan beans and a Callback on
 * the Builder, which creates the dialog and passes them to fillParams; initView then builds the
 * six dots, binds listeners and picks one panel from the status codes. The sixth typed digit sends
 * the MD5 of the password to Callback.onVerified with type "01", and a fingerprint match sends the
 * hashed fingerprint key with type "02". The method used is stored under
 * "sp_verification_default", which decides whether the next dialog opens on fingerprint.
 */
package com.norvatro.appsign.scan.mvp.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.codersun.fingerprintcompat.FingerManager;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.scan.bean.QrCodeActionBean;
import com.norvatro.appsign.scan.bean.ScanConfirmBean;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;
import com.norvatro.appsign.widget.ZTBNumberKeyboard;

import callback.ResultCallback;

import databinding.ScanPasswordDialogBinding;

import dialog.BaseDialog;

import helper.FingerprintHelper;
import helper.ImageHelper;

import java.util.ArrayList;
import java.util.List;

import util.ClickUtils;
import util.KeyUtils;
import app.storage.PrefsUtil;

import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;

public class ZTBPasswordDialog extends BaseDialog {

    /**
     * Number of digits the keypad accepts and of dots created in initView; reaching it triggers
     * submission.
     */
    private final int passwordLength = 6;
    /**
     * One dot view per digit slot, in order, so index i is shown once at least i+1 digits are
     * typed.
     */
    private final List<View> pointViews = new ArrayList<>();

    /**
     * Digits typed so far, kept as plain text until submitPassword hashes them.
     */
    private String password = "";
    /**
     * Starts at 0; the switch button flips it between 0 and 1 together with the visible pane.
     */
    private int verifyMode = 0; // 0=密码, 1=指纹

    ScanPasswordDialogBinding binding;

    /**
     * 创建 Dialog 的参数
     */
    private static class Params {

        /**
         * 默认不启用指纹
         */
        public boolean fingerprintEnabled = false;

        /**
         * Only context is set at construction; every other field stays null or false until a
         * Builder setter fills it. initView, fillParams and the handlers read qrCodeAction,
         * scanConfirm and identityList directly, so those three must be set before build().
         */
        Context context;
        public ScanConfirmBean scanConfirm;
        public Callback callback;
        public QrCodeActionBean qrCodeAction;
        public ScanIdentityListBean identityList;

        public Params(Context context) {
            this.context = context;
        }
    }

    /**
     * Set once by fillParams from the Builder; all panel and handler logic reads its beans.
     */
    private Params params;

    public ZTBPasswordDialog(Context context) {
        super(context);
    }

    /**
     * Builder
     */
    public static class Builder {

        private final Params params;

        public Builder(Context context) {
            params = new Params(context);
        }

        /**
         * Constructs the dialog first and then hands it the collected params, so fillParams writes
         * the header texts into an existing binding.
         */
        public ZTBPasswordDialog build() {
            ZTBPasswordDialog ztbPasswordDialog = new ZTBPasswordDialog(params.context);
            ztbPasswordDialog.fillParams(params);
            return ztbPasswordDialog;
        }

        public Builder setScanConfirm(ScanConfirmBean scanConfirm) {
            params.scanConfirm = scanConfirm;
            return this;
        }

        public Builder setCallback(Callback callback) {
            params.callback = callback;
            return this;
        }

        public Builder setQrCodeAction(QrCodeActionBean qrCodeAction) {
            params.qrCodeAction = qrCodeAction;
            return this;
        }

        public Builder setIdentityList(ScanIdentityListBean identityList) {
            params.identityList = identityList;
            return this;
        }

        public Builder setFingerprintEnabled(boolean enabled) {
            params.fingerprintEnabled = enabled;
            return this;
        }

        /**
         * Builds and shows in one step; the returned dialog lets the caller dismiss it later.
         */
        public ZTBPasswordDialog show() {
            ZTBPasswordDialog ztbPasswordDialog = build();
            ztbPasswordDialog.show();
            return ztbPasswordDialog;
        }
    }

    @Override
    protected View createContentView() {
        binding = ScanPasswordDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Creates the dots before the panel is picked; updatePasswordDots later only toggles their
        // visibility.
        for (int i = 0; i < passwordLength; i++) {
            View itemPasswordView = View.inflate(getContext(), R.layout.widget_item_password, null);
            binding.llPasswordPoints.addView(itemPasswordView);
            pointViews.add(itemPasswordView.findViewById(R.id.point));
        }

        // Listeners must be bound before the panel choice below, because showFingerprintArea may
        // call performClick on the switch button, which only switches panes if its click listener
        // is attached.
        bindListeners();

        // With needProduce "01": certStatus "01" shows the seal panel for action "03" without an
        // available seal and the certificate info otherwise; "00" shows the pending panel, and
        // anything else the not-applied panel. Without "01", only certStatus "02" shows
        // not-applied. Example: needProduce "01", certStatus "01", actionType "03",
        // isSealAvailable "00" leads to showSealPanel.
        if ("01".equals(params.qrCodeAction.getNeedProduce())) {
            if ("01".equals(params.scanConfirm.getCertStatus())) {
                if ("03".equals(params.qrCodeAction.getActionType()) && !"01".equals(params.scanConfirm.getIsSealAvailable())) {
                    showSealPanel();
                } else {
                    showCertInfo();
                }
            } else if ("00".equals(params.scanConfirm.getCertStatus())) {
                showCertPending();
            } else {
                showNotApplied();
            }
        } else {
            if ("02".equals(params.scanConfirm.getCertStatus())) {
                showNotApplied();
            } else {
                showDefaultPanel();
            }
        }

        ImageHelper.getInstance().load(getContext(), com.norvatro.appsign.scan.R.drawable.scan_password_dialog_loading, binding.ivLoading);
    }

    @Override
    protected void initWindow(int winWidth, int winHeight) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.widget_dialog_bottom);

        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        // Replaces the MATCH_PARENT width set above with the width from getDialogWidth, keeping
        // the wrap-content height.
        wl.width = (int) getDialogWidth(getContext());
        window.setAttributes(wl);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void bindListeners() {
        binding.keyboard.setOnTextChangedListener(new ZTBNumberKeyboard.OnTextChangedListener() {
            @Override
            public void onInput(String text) {
                // Input that would pass six digits is dropped whole, so with five digits typed a
                // two-character text adds nothing.
                if (password.length() + text.length() > passwordLength) return;
                // Example: "12345" plus "6" makes six, so submission is posted. The append below
                // runs first, so after 100 ms submitPassword hashes all of "123456", and the sixth
                // dot is set visible before the loading view replaces the input.
                if (password.length() + text.length() == passwordLength) {
                    binding.keyboard.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showVerifiedState();
                            submitPassword();
                        }
                    }, 100);
                }
                password = password + text;
                updatePasswordDots();
            }

            @Override
            public void onDelete() {
                // Deleting with nothing typed does nothing instead of calling substring on an
                // empty string.
                if (password.length() == 0) return;
                password = password.substring(0, password.length() - 1);
                updatePasswordDots();
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvSwitchVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each label names the mode the user can switch to next, not the current one.
                if (verifyMode == 1) {
                    binding.llPassword.setVisibility(View.VISIBLE);
                    binding.llFingerprint.setVisibility(View.GONE);
                    verifyMode = 0;
                    binding.tvSwitchVerify.setText("使用指纹");
                } else {
                    binding.llPassword.setVisibility(View.GONE);
                    binding.llFingerprint.setVisibility(View.VISIBLE);
                    verifyMode = 1;
                    binding.tvSwitchVerify.setText("使用密码");
                }
            }
        });

        binding.llFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFingerprintVerify();
            }
        });

        binding.tvRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs only when ClickUtils.isFastClick returns false; the same check
                // wraps every navigation button below.
                if (!ClickUtils.isFastClick()) {
                    navigateToCertPay();
                }
            }
        });

        binding.tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    navigateToCertPay();
                }
            }
        });

        binding.tvApplyAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    // User type "01" acts for an organization, so its id and name are sent. Any
                    // other type sends id "-1" with the person's real name, the same mapping
                    // navigateToCertPay builds.
                    OrgInfoBean orgInfoBean = new OrgInfoBean(
                            "01".equals(params.identityList.getCurrentUserType()) ? params.identityList.getOrgId() : "-1",
                            "01".equals(params.identityList.getCurrentUserType()) ? params.identityList.getOrgName() : params.identityList.getRealName(), null);
                    PlatformInfoBean platformInfo = new PlatformInfoBean(params.qrCodeAction.getPlatformCode(), params.qrCodeAction.getPlatformName());
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgAuthorizationListActivity")
                            .withSerializable("orgInfo", orgInfoBean)
                            .withSerializable("platform", platformInfo)
                            .withBoolean("isApply", true)
                            .navigation();
                    dismiss();
                }
            }
        });

        binding.tvGoSeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    // For user type "01", the organization details are fetched first and the seal
                    // list opens only on success. On error the message goes to the callback, if
                    // one is set, and the dialog stays open.
                    if ("01".equals(params.identityList.getCurrentUserType())) {
                        ZTBServiceProvider.getInstance()
                                .getOrgService().getOrgInfo(params.identityList.getOrgId())
                                .subscribe(new ResultCallback<OrgInfoBean>() {
                                    @Override
                                    public void onSuccess(OrgInfoBean orgInfoBean) {
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/seal/OrgSealListActivity")
                                                .withSerializable("orgInfo", orgInfoBean)
                                                .navigation();
                                        ZTBPasswordDialog.this.dismiss();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (params.callback != null) {
                                            params.callback.onError(e.getMessage());
                                        }
                                    }
                                });
                    } else {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/seal/UserSealListActivity")
                                .navigation();
                        dismiss();
                    }
                }
            }
        });

        binding.tvBuyCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cert/CertAllPackageActivity")
                        .withString("orgId", params.identityList.getOrgId())
                        .withString("platformCode", params.qrCodeAction.getPlatformCode())
                        .navigation();
                }
            }
        });
    }

    /**
     * Shows dot i exactly when i is below the typed length; with three digits, dots 0 to 2 are
     * visible and 3 to 5 hidden.
     */
    private void updatePasswordDots() {
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setVisibility(i < password.length() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both the renew and go-pay buttons lead here. The organization or personal identity and the
     * platform are passed to the payment screen, then the dialog closes.
     */
    private void navigateToCertPay() {
        OrgInfoBean orgInfoBean = new OrgInfoBean(
                "01".equals(params.identityList.getCurrentUserType()) ? params.identityList.getOrgId() : "-1",
                "01".equals(params.identityList.getCurrentUserType()) ? params.identityList.getOrgName() : params.identityList.getRealName(), null);
        PlatformInfoBean platformInfo = new PlatformInfoBean(params.qrCodeAction.getPlatformCode(), params.qrCodeAction.getPlatformName());
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", orgInfoBean)
                .withSerializable("platform", platformInfo)
                .navigation();
        dismiss();
    }

    private void submitPassword() {
        // Nothing is stored or sent when no callback was set. Otherwise 1 is recorded so the next
        // dialog opens on the password pane, and the password is passed on only as an MD5 hex
        // string.
        if (params.callback != null) {
            PrefsUtil.putInt(params.context, "sp_verification_default", 1);
            params.callback.onVerified("01", com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(password));
        }
    }

    /**
     * Runs the fingerprint prompt over the current activity. Success records 2 so
     * showFingerprintArea selects fingerprint next time, and sends type "02" with the hashed
     * fingerprint key instead of a typed value.
     */
    private void startFingerprintVerify() {
        FingerManager.build().setApplication(BaseApplication.getInstance())
                .setTitle("指纹验证")
                .setDes("请验证已有指纹")
                .setNegativeText("取消")
                .setFingerCheckCallback(new SimpleFingerCheckCallback() {
                    @Override
                    public void onSucceed() {
                        showVerifiedState();
                        PrefsUtil.putInt(params.context, "sp_verification_default", 2);
                        params.callback.onVerified("02", com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(KeyUtils.getFingerprintKey()));
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the prompt is reported to the caller through onError.
                        params.callback.onError("用户已取消");
                    }

                    @Override
                    public void onError(String error) {
                        params.callback.onError(error);
                    }
                })
                .setFingerChangeCallback(new com.codersun.fingerprintcompat.AonFingerChangeCallback() {
                    @Override
                    protected void onFingerDataChange() {
                        // Reports the error first, then calls FingerManager.updateFingerData with the dialog
                        // context.
                        params.callback.onError("指纹数据发生了变化，请重试");
                        FingerManager.updateFingerData(params.context);
                    }
                })
                .create()
                .startListener(BaseApplication.getCurrentActivity());
    }

    /**
     * Stores params for the other methods and fills the header: the platform name, then the
     * organization name for user type "01" or the real name otherwise.
     */
    private void fillParams(Params params) {
        this.params = params;

        // Dialog 标题部分
        binding.tvPlatformName.setText(params.qrCodeAction.getPlatformName());

        // 机构名称或用户真实姓名
        binding.tvIdentityName.setText("01".equals(params.identityList.getCurrentUserType()) ?
                params.identityList.getOrgName() : params.identityList.getRealName());

        // The certificate line appears only when the action needs a certificate; it is built from
        // the short action name, certificate name and algorithm name.
        if ("01".equals(params.qrCodeAction.getNeedCert())) {
            binding.tvCertSupport.setText(String.format("本次%s由%s(%s)提供证书支持",
                    params.qrCodeAction.getActionNameShort(),
                    params.scanConfirm.getCertName(),
                    params.scanConfirm.getAlgorithmName()));
            binding.tvCertSupport.setVisibility(View.VISIBLE);
        } else {
            binding.tvCertSupport.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both verification panes, leaving only the seal-unavailable notice and the go-to-seal
     * button, so no password can be entered in this state.
     */
    private void showSealPanel() {
        binding.llCertInfo.setVisibility(View.GONE);
        binding.llNoCert.setVisibility(View.GONE);
        binding.tvGoPay.setVisibility(View.GONE);
        binding.llNotApplied.setVisibility(View.GONE);
        binding.tvApplyAuth.setVisibility(View.GONE);
        binding.llSealUnavailable.setVisibility(View.VISIBLE);
        binding.tvGoSeal.setVisibility(View.VISIBLE);
        binding.llFingerprint.setVisibility(View.GONE);
        binding.llPassword.setVisibility(View.GONE);
        binding.tvCertSupport.setVisibility(View.GONE);
    }

    /**
     * Fills the usable certificate's details, then shows the verification area.
     */
    private void showCertInfo() {
        binding.llCertInfo.setVisibility(View.VISIBLE);
        binding.llNoCert.setVisibility(View.GONE);
        binding.llNotApplied.setVisibility(View.GONE);
        binding.llSealUnavailable.setVisibility(View.GONE);
        binding.tvGoPay.setVisibility(View.GONE);
        binding.tvApplyAuth.setVisibility(View.GONE);
        binding.tvGoSeal.setVisibility(View.GONE);
        binding.tvProductName.setText(params.scanConfirm.getAccountAvailableCert().getProductName());
        // A balance of -1 hides the count; any other value, such as 5, is shown as 5 remaining
        // uses.
        if (params.scanConfirm.getAccountAvailableCert().getAccountBalance().intValue() == -1) {
            binding.tvBalance.setVisibility(View.GONE);
        } else {
            binding.tvBalance.setVisibility(View.VISIBLE);
            binding.tvBalance.setText("（剩余可用" + params.scanConfirm.getAccountAvailableCert().getAccountBalance() + "次）");
        }
        // The renew button shows only when isReFee is "01".
        binding.tvRenew.setVisibility("01".equals(params.scanConfirm.getAccountAvailableCert().getIsReFee()) ? View.VISIBLE : View.GONE);
        binding.tvEndTime.setText("有效期至：" + params.scanConfirm.getAccountAvailableCert().getEndTime());
        showFingerprintArea();
    }

    /**
     * With no certificate yet, only the notice and go-pay are shown, and password entry is hidden.
     */
    private void showCertPending() {
        binding.llCertInfo.setVisibility(View.GONE);
        binding.llNoCert.setVisibility(View.VISIBLE);
        binding.llNotApplied.setVisibility(View.GONE);
        binding.llSealUnavailable.setVisibility(View.GONE);
        binding.tvGoPay.setVisibility(View.VISIBLE);
        binding.tvApplyAuth.setVisibility(View.GONE);
        binding.tvGoSeal.setVisibility(View.GONE);
        binding.llPassword.setVisibility(View.GONE);
        binding.tvCertSupport.setVisibility(View.GONE);
    }

    /**
     * Hides the whole certificate area and shows only verification.
     */
    private void showDefaultPanel() {
        binding.llCertArea.setVisibility(View.GONE);
        showFingerprintArea();
    }

    /**
     * Offers only the apply-authorization button, with both verification panes hidden.
     */
    private void showNotApplied() {
        binding.llCertInfo.setVisibility(View.GONE);
        binding.llNoCert.setVisibility(View.GONE);
        binding.llNotApplied.setVisibility(View.VISIBLE);
        binding.llSealUnavailable.setVisibility(View.GONE);
        binding.tvNotAppliedTip.setText("您还没有申请授权");
        binding.tvGoPay.setVisibility(View.GONE);
        binding.tvApplyAuth.setVisibility(View.VISIBLE);
        binding.tvGoSeal.setVisibility(View.GONE);
        binding.llPassword.setVisibility(View.GONE);
        binding.tvCertSupport.setVisibility(View.GONE);
    }

    /**
     * The password pane is shown first. When fingerprint is enabled and available and the stored
     * choice is 2 (default 1), a programmatic click flips to fingerprint, since verifyMode is
     * still 0 at this point.
     */
    private void showFingerprintArea() {
        binding.llPassword.setVisibility(View.VISIBLE);
        // 上次使用指纹验证时，默认切换到指纹
        if (params.fingerprintEnabled && FingerprintHelper.isFingerprintAvailable(params.context) &&
                2 == PrefsUtil.getInt(params.context,
                "sp_verification_default", 1)) {
            binding.tvSwitchVerify.performClick();
        }
        // The switch button appears only when the caller enabled fingerprint.
        binding.tvSwitchVerify.setVisibility(params.fingerprintEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the input area for the loading indicator whose image initView loaded.
     */
    private void showVerifiedState() {
        binding.llInput.setVisibility(View.GONE);
        binding.llLoading.setVisibility(View.VISIBLE);
    }

    /**
     * verifyType is "01" for password and "02" for fingerprint, and encodeValue is the MD5 hex of
     * the password or fingerprint key.
     */
    public interface Callback {

        void onVerified(String verifyType, String encodeValue);

        void onError(String error);
    }
}
