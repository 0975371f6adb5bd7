/*
 * Shows a bottom dialog that collects a six-digit code from an on-screen number keyboard or, when
 * enabled, switches to fingerprint verification. setupListeners creates one dot view per digit and
 * wires the keyboard and the close, switch and confirm buttons; refreshPointViews keeps the dots
 * in step with input. Results go to the PasswordCallback from setCallback: type "01" with the
 * typed digits, or type "02" with a hash after a fingerprint match, otherwise onCancel or onError.
 * A stored preference that a fingerprint success writes decides whether the dialog opens in
 * fingerprint mode.
 */
package com.norvatro.appsign.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.AppHelper;
import app.binding.DialogPasswordBinding;
import app.storage.PrefsUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.utils.StringUtils;
import com.norvatro.appsign.widget.ZTBNumberKeyboard;

import java.util.ArrayList;
import java.util.List;

import dialog.BaseDialog;

import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;

public class ZTBPasswordDialog extends BaseDialog {
    DialogPasswordBinding binding;
    private final int passwordLength = 6;
    // Set in setupListeners, which BaseDialog runs from its constructor, before field initialisers.
    private List<View> pointViews;
    /**
     * Text typed so far; it grows by each key's text, shrinks one character per delete, and is
     * what submitPassword reports.
     */
    private String input = "";
    // 0: password input, 1: fingerprint
    private int authMode;
    private PasswordCallback callback;

    public ZTBPasswordDialog(Context context) {
        super(context);
    }

    // "01" marks a result from password input
    private void submitPassword() {
        if (callback != null) {
            callback.onResult("01", input);
        }
    }

    /**
     * Each result method calls callback directly, so setCallback must run before a scan ends. On
     * success it stores 2 under sp_verification_default, which setupListeners reads to open later
     * dialogs in fingerprint mode. It then reports an MD5 string of StringUtils.generateUuid()
     * rather than the typed input.
     */
    private void startFingerprint() {
        FingerManager.build().setApplication(BaseApplication.getContext())
                .setTitle("指纹验证")
                .setDes("请验证已有指纹")
                .setNegativeText(getContext().getString(R.string.cancel))
                .setFingerCheckCallback(new SimpleFingerCheckCallback() {
                    @Override
                    public void onSucceed() {
                        PrefsUtil.putInt(ZTBPasswordDialog.this.getContext(), "sp_verification_default", 2);
                        // "02" marks a result from fingerprint verification
                        callback.onResult("02", EncryptUtils.encryptMD5ToString(StringUtils.generateUuid()));
                    }

                    @Override
                    public void onCancel() {
                        callback.onError("用户已取消");
                    }

                    @Override
                    public void onError(String s) {
                        callback.onError(s);
                    }
                })
                .setFingerChangeCallback(new com.codersun.fingerprintcompat.AonFingerChangeCallback() {
                    // When the enrolled fingerprints change, the caller is sent an error first,
                    // and only then is the library's stored fingerprint data updated.
                    @Override
                    protected void onFingerDataChange() {
                        callback.onError("指纹数据发生了变化，请重试");
                        FingerManager.updateFingerData(ZTBPasswordDialog.this.getContext());
                    }
                })
                .create()
                .startListener(BaseApplication.getActivity());
    }

    /**
     * Shows the first input.length() dots and hides the rest; with three digits typed, dots 0 to 2
     * are visible and dots 3 to 5 are gone.
     */
    private void refreshPointViews() {
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setVisibility(i < input.length() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected View createContentView() {
        binding = DialogPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void setupListeners() {
        int i;
        pointViews = new ArrayList<>();
        for (i = 0; i < passwordLength; i++) {
            View pointView = View.inflate(getContext(), com.norvatro.appsign.widget.R.layout.widget_item_password, null);
            binding.input.addView(pointView);
            pointViews.add(pointView.findViewById(com.norvatro.appsign.widget.R.id.point));
        }
        binding.keyboard.setOnTextChangedListener(new ZTBNumberKeyboard.KeyboardListener() {
            @Override
            public void onKeyPress(String key) {
                // Once input is full, further keys are ignored, which also keeps a second
                // submission from being scheduled while the first is pending.
                if (input.length() >= passwordLength) {
                    return;
                }
                // A key that brings input to exactly six characters is appended and drawn. A key
                // that would overshoot is not appended but still schedules submission, so five
                // digits plus a two-character key submit the five digits. The dialog then stays up
                // for 100 ms before it dismisses and submits.
                if (input.length() + key.length() >= passwordLength) {
                    if (input.length() + key.length() == passwordLength) {
                        input += key;
                        refreshPointViews();
                    }
                    binding.keyboard.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            submitPassword();
                        }
                    }, 100);
                } else {
                    input += key;
                    refreshPointViews();
                }
            }

            @Override
            public void onDelete() {
                // Delete on empty input is ignored, so substring never gets a negative end index.
                if (input.length() == 0) {
                    return;
                }
                input = input.substring(0, input.length() - 1);
                refreshPointViews();
            }
        });
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel();
            }
        });
        binding.btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authMode == 1) {
                    binding.llPassword.setVisibility(View.VISIBLE);
                    binding.btnConfirm.setVisibility(View.GONE);
                    authMode = 0;
                    binding.btnSwitch.setText(getContext().getString(R.string.use_finger));
                } else {
                    binding.llPassword.setVisibility(View.GONE);
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                    authMode = 1;
                    binding.btnSwitch.setText(R.string.use_password);
                }
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a SUPPORT result starts the scan. The two other handled states show a toast
                // and leave the dialog open, and any other value does nothing.
                switch (FingerManager.checkSupport(getContext())) {
                    case DEVICE_UNSUPPORTED:
                        ToastUtils.showShort("您的设备不支持指纹");
                        break;
                    case SUPPORT_WITHOUT_DATA:
                        ToastUtils.showShort("您还没有在系统录入指纹");
                        break;
                    case SUPPORT:
                        startFingerprint();
                        break;
                    default:
                        break;
                }
            }
        });
        // With fingerprint enabled and the stored default equal to 2, a simulated click on the
        // switch opens the dialog in fingerprint mode. A missing value reads as 1 and keeps
        // password mode.
        if (AppHelper.isFingerprintEnabled(getContext())) {
            if (2 == PrefsUtil.getInt2(getContext(), "sp_verification_default", 1)) {
                binding.btnSwitch.performClick();
            }
        }
        binding.btnSwitch.setVisibility(AppHelper.isFingerprintEnabled(getContext()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void configureWindow(int screenWidth, int screenHeight) {
        // Pins the window to the bottom at full width and wrap-content height, then replaces the
        // width with getDialogWidth. Back press and outside touches are both disabled, so the
        // dialog closes only through dismiss calls.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(-1, -2);
        window.setWindowAnimations(com.norvatro.appsign.widget.R.style.widget_dialog_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) getDialogWidth(getContext());
        window.setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setCallback(PasswordCallback passwordCallback) {
        this.callback = passwordCallback;
    }

    /**
     * Overrides the visibility that setupListeners chose from AppHelper but leaves authMode alone,
     * so a dialog already switched to fingerprint mode stays in that mode.
     */
    public void setFingerprintEnabled(boolean enabled) {
        binding.btnSwitch.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public interface PasswordCallback {
        void onResult(String type, String value);

        public void onCancel();

        public void onError(String msg);
    }
}
