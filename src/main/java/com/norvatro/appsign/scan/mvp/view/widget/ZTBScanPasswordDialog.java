/*
 * Bottom dialog that confirms a scanned QR action. It shows the platform and the acting identity,
 * then picks one panel from the action and confirm beans: account certificate info, certificate
 * purchase, authorization request, seal creation, or a bare verification view. It then collects a
 * six-digit PIN or a fingerprint. Callers fill a DialogParams through Builder; build() passes it
 * to bindParams, which fills the header texts, and onStart then adds the PIN dots, binds the
 * listeners and picks the panel. Results go out through VerifyCallback as type "01" with the MD5
 * hex of the PIN, or "02" with the MD5 hex of a random UUID. The preference
 * "sp_verification_default" stores 1 or 2 for the last method used, and that value decides whether
 * the dialog opens in fingerprint mode.
 */
package com.norvatro.appsign.scan.mvp.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.bean.QrCodeActionBean;
import com.norvatro.appsign.scan.bean.ScanConfirmBean;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;
import com.norvatro.appsign.utils.StringUtils;
import com.norvatro.appsign.widget.ZTBNumberKeyboard;

import app.AppHelper;
import app.ImageLoader;
import app.scan.binding.PasswordDialogBinding;
import app.util.ClickThrottle;
import app.storage.PrefsUtil;

import dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;

public class ZTBScanPasswordDialog extends BaseDialog {

    /**
     * Sets how many dots onStart inflates, and the PIN length at which input stops and is
     * submitted.
     */
    private final int passwordLength = 6;
    private final List<View> pointViews = new ArrayList<>();
    PasswordDialogBinding binding;
    /**
     * Holds the digits typed so far in plain form; they are hashed only in submitPassword.
     */
    private String inputText = "";
    // 0: password input, 1: fingerprint
    private int verifyMode = 0;

    /**
     * Set by bindParams from the Builder. onStart and the listeners read it, so it must be bound
     * before the dialog is shown.
     */
    private DialogParams params;

    public ZTBScanPasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        binding = PasswordDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart run adds passwordLength dot views to inputLayout and to pointViews, which
        // updatePasswordDots walks by index.
        for (int i = 0; i < passwordLength; i++) {
            View pointRoot = View.inflate(getContext(), com.norvatro.appsign.common.R.layout.widget_item_password, null);
            binding.inputLayout.addView(pointRoot);
            pointViews.add(pointRoot.findViewById(com.norvatro.appsign.common.R.id.point));
        }
        // Listeners must be bound before the panel is chosen, because showFingerprintOption may
        // call performClick on switchButton, and that click does nothing until its listener is
        // set.
        bindListeners();
        // Needs confirmBean whenever needProduce is "01", since it is read here without a null
        // check. Example: needProduce "01", certStatus "01", actionType "03" and isSealAvailable
        // "00" lead to the seal panel; the same values with actionType "01" lead to the account
        // certificate panel.
        if ("01".equals(params.actionBean.getNeedProduce())) {
            if ("01".equals(params.confirmBean.getCertStatus())) {
                if ("03".equals(params.actionBean.getActionType()) && !"01".equals(params.confirmBean.getIsSealAvailable())) {
                    showSealNotAvailable();
                } else {
                    showAccountCertInfo();
                }
            } else if ("00".equals(params.confirmBean.getCertStatus())) {
                // Status "00" shows the no-certificate layout with the buy button.
                showCertLoading();
            } else {
                // Any other status shows the authorization layout with the apply button.
                showCertNotIssued();
            }
        } else {
            // Without produced certificates, only status "02" blocks verification; a null
            // confirmBean falls through to the bare PIN or fingerprint view.
            if (params.confirmBean != null && "02".equals(params.confirmBean.getCertStatus())) {
                showCertNotIssued();
            } else {
                showPasswordFallback();
            }
        }
        ImageLoader.getInstance().displayResource(getContext(), R.drawable.scan_password_dialog_loading, binding.loadingIcon);
    }

    @Override
    protected void configureWindow(int style, int theme) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(com.norvatro.appsign.common.R.style.widget_dialog_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the width to the value getScreenWidth returns for this context, after the
        // MATCH_PARENT layout above.
        params.width = (int) getScreenWidth(getContext());
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void bindParams(DialogParams params) {
        this.params = params;
        binding.platformText.setText(params.actionBean.getPlatformName());
        // User type "01" shows the organization name; any other type shows the person's real name.
        binding.contentText.setText(
                "01".equals(params.identityList.getCurrentUserType()) ?
                        params.identityList.getOrgName() :
                        params.identityList.getRealName());

        // Action types "04" and "06" get fixed hint texts. Any other action builds its text from
        // the action's short name and confirmBean's certificate and algorithm names, so
        // confirmBean must be set in that case.
        if ("01".equals(params.actionBean.getNeedCert())) {
            if ("04".equals(params.actionBean.getActionType())) {
                binding.certText.setText(R.string.scan_please_check_result_on_platform);
            } else if ("06".equals(params.actionBean.getActionType())) {
                binding.certText.setText(R.string.scan_please_check_result_on_platform1);
            } else {
                binding.certText.setText(String.format(getContext().getString(R.string.scan_cert_support),
                        params.actionBean.getActionNameShort(),
                        params.confirmBean.getCertName(),
                        params.confirmBean.getAlgorithmName()));
            }
            binding.certText.setVisibility(View.VISIBLE);
        } else {
            binding.certText.setVisibility(View.GONE);
        }
    }

    /**
     * This method and showCertLoading, showSealNotAvailable and showAccountCertInfo each set the
     * visibility of the same account, no-certificate, no-authorization and no-seal layouts and
     * their buttons, leaving one of them shown. A new layout in that group has to be handled in
     * all four.
     */
    private void showCertNotIssued() {
        binding.accountLayout.setVisibility(View.GONE);
        binding.noCertLayout.setVisibility(View.GONE);
        binding.noAuthLayout.setVisibility(View.VISIBLE);
        binding.noSealLayout.setVisibility(View.GONE);
        binding.noCertBuyButton.setVisibility(View.GONE);
        binding.applyAuthButton.setVisibility(View.VISIBLE);
        binding.makeSealButton.setVisibility(View.GONE);
        binding.passwordLayout.setVisibility(View.GONE);
        binding.certText.setVisibility(View.GONE);
    }

    private void showCertLoading() {
        binding.accountLayout.setVisibility(View.GONE);
        binding.noCertLayout.setVisibility(View.VISIBLE);
        binding.noAuthLayout.setVisibility(View.GONE);
        binding.noSealLayout.setVisibility(View.GONE);
        binding.noCertBuyButton.setVisibility(View.VISIBLE);
        binding.applyAuthButton.setVisibility(View.GONE);
        binding.makeSealButton.setVisibility(View.GONE);
        binding.passwordLayout.setVisibility(View.GONE);
        binding.certText.setVisibility(View.GONE);
    }

    private void showSealNotAvailable() {
        binding.accountLayout.setVisibility(View.GONE);
        binding.noCertLayout.setVisibility(View.GONE);
        binding.noCertBuyButton.setVisibility(View.GONE);
        binding.noAuthLayout.setVisibility(View.GONE);
        binding.applyAuthButton.setVisibility(View.GONE);
        binding.noSealLayout.setVisibility(View.VISIBLE);
        binding.makeSealButton.setVisibility(View.VISIBLE);
        // Also hides the fingerprint confirm button, which the other panel methods leave as it is.
        binding.confirmButton.setVisibility(View.GONE);
        binding.passwordLayout.setVisibility(View.GONE);
        binding.certText.setVisibility(View.GONE);
    }

    private void showPasswordFallback() {
        // Hides the whole confirmation info block and goes straight to PIN or fingerprint entry.
        binding.confirmInfoLayout.setVisibility(View.GONE);
        showFingerprintOption();
    }

    private void showAccountCertInfo() {
        binding.accountLayout.setVisibility(View.VISIBLE);
        binding.noCertLayout.setVisibility(View.GONE);
        binding.noAuthLayout.setVisibility(View.GONE);
        binding.noSealLayout.setVisibility(View.GONE);
        binding.noCertBuyButton.setVisibility(View.GONE);
        binding.applyAuthButton.setVisibility(View.GONE);
        binding.makeSealButton.setVisibility(View.GONE);
        binding.productNameText.setText(params.confirmBean.getAccountAvailableCert().getProductName());
        // A balance of -1 hides the remaining-count text; any other value is formatted into it.
        if (params.confirmBean.getAccountAvailableCert().getAccountBalance().intValue() == -1) {
            binding.countText.setVisibility(View.GONE);
        } else {
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText(String.format(params.context.getString(R.string.scan_remaining_avaliable_time),
                    params.confirmBean.getAccountAvailableCert().getAccountBalance()));
        }
        // The renew button appears only when isReFee is "01".
        binding.renewAccountButton.setVisibility("01".equals(params.confirmBean.getAccountAvailableCert().getIsReFee()) ? View.VISIBLE : View.GONE);
        binding.endTimeText.setText(String.format(params.context.getString(R.string.scan_expiration_date),
                params.confirmBean.getAccountAvailableCert().getEndTime()));
        showFingerprintOption();
    }

    private void showFingerprintOption() {
        // PIN entry is shown first; the check below may then swap it for the fingerprint button by
        // simulating a click on the switch.
        binding.passwordLayout.setVisibility(View.VISIBLE);
        // switch to fingerprint mode when it was the last used verification
        if (params.showFingerprintEntry && AppHelper.isFingerprintEnabled(params.context)
                && 2 == PrefsUtil.getInt(params.context, "sp_verification_default", 1)) {
            binding.switchButton.performClick();
        }
        // When the fingerprint option is off, the switch button is hidden, so PIN entry is the
        // only way in.
        binding.switchButton.setVisibility(!params.showFingerprintEntry ? View.GONE : View.VISIBLE);
    }

    private void showVerifyProgress() {
        // Replaces the panels with the loading view while the caller handles the result; nothing
        // in this dialog restores the content afterwards.
        binding.contentLayout.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    private void goToCertPay() {
        // Non-organization identities are sent with org id "-1" and the person's real name.
        String orgId = "01".equals(params.identityList.getCurrentUserType()) ?
                params.identityList.getOrgId() : "-1";
        String name = "01".equals(params.identityList.getCurrentUserType()) ?
                params.identityList.getOrgName() : params.identityList.getRealName();
        OrgInfoBean orgInfoBean = new OrgInfoBean(orgId, name, null);
        PlatformInfoBean platformInfo = new PlatformInfoBean(params.actionBean.getPlatformCode(), params.actionBean.getPlatformName());

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", orgInfoBean)
                .withSerializable("platform", platformInfo)
                .navigation();

        dismiss();
    }

    private void submitPassword() {
        // With no callback the PIN is dropped and the preference is left unchanged.
        if (params.callback != null) {
            // Stores password as the last method, so the next dialog opens in PIN mode.
            PrefsUtil.putInt(params.context, "sp_verification_default", 1);
            // Sends the MD5 hex of the digits, not the digits themselves.
            params.callback.onConfirm("01", EncryptUtils.encryptMD5ToString(inputText));
        }
    }

    /**
     * Also hides the switch button, so after a fingerprint fallback the dialog stays on PIN entry.
     */
    private void showPasswordMode() {
        binding.passwordLayout.setVisibility(View.VISIBLE);
        binding.confirmButton.setVisibility(View.GONE);
        verifyMode = 0;
        binding.switchButton.setVisibility(View.GONE);
    }

    private void verifyFingerprint() {
        // Any RuntimeException while building or starting the fingerprint prompt falls back to PIN
        // entry.
        try {
            FingerManager.build().setApplication(BaseApplication.getContext())
                    .setTitle(getContext().getString(com.norvatro.appsign.common.R.string.cert_finger_verify))
                    .setDes(getContext().getString(R.string.scan_please_verifu_fingerprint))
                    .setNegativeText(getContext().getString(com.norvatro.appsign.common.R.string.cancel))
                    .setFingerCheckCallback(new SimpleFingerCheckCallback() {
                        @Override
                        public void onSucceed() {
                            showVerifyProgress();
                            PrefsUtil.putInt(params.context, "sp_verification_default", 2);
                            // The value sent for a fingerprint is the MD5 hex of a fresh random
                            // UUID, so it carries no fingerprint data and differs on every call.
                            params.callback.onConfirm("02", EncryptUtils.encryptMD5ToString(StringUtils.generateUuid()));
                        }

                        @Override
                        public void onCancel() {
                            // Cancel and errors only reach the callback's onError; the panels stay
                            // as they were.
                            params.callback.onError(getContext().getString(R.string.scan_user_cancel));
                        }

                        @Override
                        public void onError(String s) {
                            params.callback.onError(s);
                        }
                    })
                    .setFingerChangeCallback(new com.codersun.fingerprintcompat.AonFingerChangeCallback() {
                        @Override
                        protected void onFingerDataChange() {
                            // When the enrolled fingerprints have changed, the error is reported
                            // first and FingerManager.updateFingerData is called after it with the
                            // params context.
                            params.callback.onError(ZTBScanPasswordDialog.this.getContext().getString(R.string.scan_fingerprint_changed_retry));
                            FingerManager.updateFingerData(params.context);
                        }
                    })
                    .create()
                    .startListener(BaseApplication.getActivity());
        } catch (RuntimeException e) {
            showPasswordMode();
        }
    }

    protected void bindListeners() {
        binding.keyboard.setOnTextChangedListener(new ZTBNumberKeyboard.KeyboardListener() {
            @Override
            public void onKeyPress(String input) {
                // Rejects any key that would go past six digits, which also ignores keys pressed
                // during the 100 ms wait below.
                if (inputText.length() + input.length() > passwordLength) {
                    return;
                }
                // The sixth digit schedules the submit 100 ms later and is appended right after,
                // so the posted Runnable sees the full PIN. Example: "12345" plus "6" gives 5 + 1
                // = 6, the dots show six, and then the MD5 hex of "123456" is submitted.
                if (inputText.length() + input.length() == passwordLength) {
                    binding.keyboard.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showVerifyProgress();
                            submitPassword();
                        }
                    }, 100);
                }
                inputText = inputText + input;
                updatePasswordDots();
            }

            @Override
            public void onDelete() {
                // Delete on an empty PIN is ignored.
                if (inputText.length() == 0) {
                    return;
                }
                inputText = inputText.substring(0, inputText.length() - 1);
                updatePasswordDots();
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // verifyMode 1 switches to PIN entry; verifyMode 0 switches to the fingerprint
                // confirm button. Either way the switch is relabelled with the other method.
                if (verifyMode == 1) {
                    binding.passwordLayout.setVisibility(View.VISIBLE);
                    binding.confirmButton.setVisibility(View.GONE);
                    verifyMode = 0;
                    binding.switchButton.setText(getContext().getString(com.norvatro.appsign.common.R.string.use_finger));
                } else {
                    binding.passwordLayout.setVisibility(View.GONE);
                    binding.confirmButton.setVisibility(View.VISIBLE);
                    verifyMode = 1;
                    binding.switchButton.setText(com.norvatro.appsign.common.R.string.use_password);
                }
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only SUPPORT starts the fingerprint prompt. No enrolled fingerprint or no sensor
                // shows a toast and falls back to PIN entry; any other result does nothing.
                switch (FingerManager.checkSupport(getContext())) {
                    case SUPPORT:
                        verifyFingerprint();
                        break;
                    case SUPPORT_WITHOUT_DATA:
                        ToastUtils.showShort(R.string.scan_device_no_fingerprint);
                        showPasswordMode();
                        break;
                    case DEVICE_UNSUPPORTED:
                        ToastUtils.showShort(R.string.scan_device_not_support_fingerprint);
                        showPasswordMode();
                        break;
                    default:
                        break;
                }
            }
        });
        binding.renewAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle guards each navigation button against rapid repeat taps.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                goToCertPay();
            }
        });
        binding.noCertBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                goToCertPay();
            }
        });
        binding.applyAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }

                // Uses the same identity mapping as goToCertPay and also passes isApply as true.
                String orgId = "01".equals(params.identityList.getCurrentUserType()) ?
                        params.identityList.getOrgId() : "-1";
                String name = "01".equals(params.identityList.getCurrentUserType()) ?
                        params.identityList.getOrgName() : params.identityList.getRealName();
                OrgInfoBean orgInfoBean = new OrgInfoBean(orgId, name, null);
                PlatformInfoBean platformInfo = new PlatformInfoBean(params.actionBean.getPlatformCode(), params.actionBean.getPlatformName());

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgAuthorizationListActivity")
                        .withSerializable("orgInfo", orgInfoBean)
                        .withSerializable("platform", platformInfo)
                        .withBoolean("isApply", true)
                        .navigation();
                dismiss();
            }
        });
        binding.makeSealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // For organization users the full org info is fetched first, and the dialog closes
                // only in onNext; a failure shows its message as a toast and leaves the dialog
                // open. Personal users go to their seal list at once.
                if ("01".equals(params.identityList.getCurrentUserType())) {
                    ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(params.identityList.getOrgId())
                            .subscribe(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<OrgInfoBean>() {
                                @Override
                                public void onNext(OrgInfoBean orgInfoBean) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/seal/OrgSealListActivity")
                                            .withInt("fromType", 1)
                                            .withSerializable("orgInfo", orgInfoBean)
                                            .navigation();
                                    ZTBScanPasswordDialog.this.dismiss();
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showShort(e.getMessage());
                                }
                            });

                } else {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/seal/UserSealListActivity").navigation();
                    dismiss();
                }
            }
        });
        binding.morePackageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Passes the identity's org id unchanged, without the "-1" mapping, and leaves the
                // dialog open.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/cert/CertAllPackageActivity")
                        .withString("orgId", params.identityList.getOrgId())
                        .withString("platformCode", params.actionBean.getPlatformCode())
                        .navigation();
            }
        });
    }

    private void updatePasswordDots() {
        // Dot i is visible when i is below the PIN length: with 3 digits, dots 0 to 2 show and
        // dots 3 to 5 are gone.
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setVisibility(i < inputText.length() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holder that the Builder fills and bindParams gives to the dialog; its context supplies
     * strings and preferences in several places instead of getContext.
     */
    private static class DialogParams {
        Context context;
        public ScanConfirmBean confirmBean;
        public VerifyCallback callback;
        public QrCodeActionBean actionBean;
        public ScanIdentityListBean identityList;
        public boolean showFingerprintEntry = false;

        public DialogParams(Context context) {
            this.context = context;
        }
    }

    public interface VerifyCallback {
        /**
         * verifyType is "01" for a PIN and "02" for a fingerprint; result is an MD5 hex string.
         */
        public void onConfirm(String verifyType, String result);

        public void onError(String reason);
    }

    public static class Builder {
        private final DialogParams params;

        public Builder(Context context) {
            params = new DialogParams(context);
        }

        public Builder setConfirmBean(ScanConfirmBean bean) {
            params.confirmBean = bean;
            return this;
        }

        public Builder setCallback(VerifyCallback callback) {
            params.callback = callback;
            return this;
        }

        public Builder setActionBean(QrCodeActionBean actionBean) {
            params.actionBean = actionBean;
            return this;
        }

        public Builder setIdentityList(ScanIdentityListBean identityList) {
            params.identityList = identityList;
            return this;
        }

        /**
         * 免密码方式使用指纹
         */
        public Builder setShowFingerprintEntry(boolean showFingerprintEntry) {
            // Controls whether the switch button shows and whether the dialog may open in
            // fingerprint mode; it is false unless set.
            params.showFingerprintEntry = showFingerprintEntry;
            return this;
        }

        public ZTBScanPasswordDialog build() {
            ZTBScanPasswordDialog dialog = new ZTBScanPasswordDialog(params.context);
            // Binds params right after construction and before any show, so onStart finds them.
            dialog.bindParams(params);
            return dialog;
        }

        /**
         * Same as build but also shows the dialog.
         */
        public ZTBScanPasswordDialog create() {
            ZTBScanPasswordDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
