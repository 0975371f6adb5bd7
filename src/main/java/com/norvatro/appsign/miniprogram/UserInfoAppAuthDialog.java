/*
 * Consent dialog that asks whether an embedded app may read one kind of user data, and remembers
 * each grant per app. Builder collects the context, the app record, the auth type and a callback.
 * showIfNeeded checks shared preferences for an earlier grant and either calls back true at once
 * or builds, binds and shows the dialog. Granting appends the app id to a comma-separated list
 * stored under a key suffixed with the auth type, so later requests for that type skip the dialog.
 * Refusing calls back false and stores nothing.
 */
package com.norvatro.appsign.miniprogram;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;

import app.binding.AppAuthDialogBinding;

import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.utils.StringUtils;

import app.ImageLoader;
import app.storage.PrefsUtil;
import dialog.BaseDialog;

public class UserInfoAppAuthDialog extends BaseDialog {

    /**
     * 获取用户手机号
     */
    public static final int USER_AUTH_PHONE = 1;

    /**
     * 获取用户认证信息
     */
    public static final int USER_AUTH_CERTIFICATION = 2;

    /**
     * 获取用户发票抬头
     */
    public static final int USER_AUTH_invoice = 3;

    /**
     * 获取用户头像
     */
    public static final int USER_AUTH_USER = 4;

    /**
     * Set by createContentView and read by bindData and both button listeners.
     */
    AppAuthDialogBinding binding;
    /**
     * Shared with Builder. The grant button reads the context, auth type, record and callback from
     * it, so bindData must run before a button is pressed.
     */
    DialogParams params;

    private UserInfoAppAuthDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        binding = AppAuthDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Always shows the app name and icon, then reveals only the section for the chosen type: the
     * masked phone, the real name and id number, invoice, or the avatar with a default
     * placeholder. Any other type value shows no section.
     */
    private void bindData(DialogParams params) {
        this.params = params;
        binding.tvAppName.setText(params.record.getServiceName());
        ImageLoader.getInstance().displayUrl(params.context, params.record.getOutServiceIcon().getFileUrl(), binding.ivAppLogo);
        if (params.authType == USER_AUTH_PHONE) {
            UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
            binding.tvPhone.setText(StringUtils.maskMiddle(userInfo.getPhone()));
            binding.llPhone.setVisibility(View.VISIBLE);
        } else if (params.authType == USER_AUTH_CERTIFICATION) {
            binding.llCert.setVisibility(View.VISIBLE);
            binding.tvName.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getRealName());
            binding.tvCard.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getIdNumber());
        } else if (params.authType == USER_AUTH_invoice) {
            binding.llInvoice.setVisibility(View.VISIBLE);
        } else if (params.authType == USER_AUTH_USER) {
            ImageLoader.getInstance().displayUrlWithPlaceholder(params.context, ZTBServiceProvider.getInstance().getUserService().getUserInfo().getHeadPortrait(), binding.ivAvatar,
                    com.norvatro.appsign.common.R.mipmap.icon_default_header);
            binding.llUser.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setupListeners() {
        binding.btnGrant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends this app id to the stored list. With "a1" stored and id "b2", the value
                // becomes "a1,b2"; with an empty stored value, the comma is skipped.
                String value = PrefsUtil.getString(params.context, "sp_miniprogram_auth" + params.authType);
                value = !TextUtils.isEmpty(value) ? value + "," : value;
                value += params.record.getId();
                PrefsUtil.putString(params.context, "sp_miniprogram_auth" + params.authType, value);
                params.callback.onResult(true);
                dismiss();
            }
        });
        binding.btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.callback.onResult(false);
                dismiss();
            }
        });
        // Back presses and outside touches are ignored, leaving the two buttons as the only ways
        // to answer.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getWidth() {
        return 100;
    }

    @Override
    protected int getHeight() {
        return 80;
    }


    private static class DialogParams {
        Context context;
        public ApplicationCenterBean.Records record;
        /**
         * Defaults to the certification type when setAuthType is not called.
         */
        public int authType = 2;
        public AuthCallback callback;

        public DialogParams(Context context) {
            this.context = context;
        }
    }

    /**
     * Receives true for a grant, whether stored earlier or given now, and false for a refusal.
     */
    public interface AuthCallback {
        void onResult(boolean result);
    }

    public static class Builder {

        private final DialogParams params;

        public Builder(Context context) {
            this.params = new DialogParams(context);
        }

        public Builder setRecord(ApplicationCenterBean.Records record) {
            params.record = record;
            return this;
        }

        public Builder setAuthType(int authType) {
            params.authType = authType;
            return this;
        }

        public Builder setCallback(AuthCallback callback) {
            params.callback = callback;
            return this;
        }

        /**
         * Each entry must match exactly, so id "ab" does not match a stored "abc". A null or empty
         * value means not authorized.
         */
        private boolean isAuthorized(String appId, int authType) {
            String value = PrefsUtil.getString(params.context, "sp_miniprogram_auth" + authType);
            // stored value is a comma-separated list of authorized app ids
            return !TextUtils.isEmpty(value) && Arrays.asList(value.split(",")).contains(appId);
        }

        /**
         * Constructs and binds the dialog but does not show it; showIfNeeded is the entry point
         * used by callers.
         */
        public UserInfoAppAuthDialog build() {
            UserInfoAppAuthDialog dialog = new UserInfoAppAuthDialog(params.context);
            dialog.bindData(params);
            return dialog;
        }

        /**
         * Requires the record and callback to be set, since the stored-grant check reads
         * record.getId() and either branch may invoke the callback.
         */
        public void showIfNeeded() {
            if (isAuthorized(params.record.getId(), params.authType)) {
                params.callback.onResult(true);
            } else {
                build().show();
            }
        }

    }
}
