/*
 * Loading view for registration, with callbacks for an SMS sent and a verification code fetched
 * and checked, plus error and success callbacks that take no arguments.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import base.BaseLoadingView;

public interface RegisterView extends BaseLoadingView {
    void showSmsSent(SmsBean sms);
    void showError();
    void showVerifyCode(VerificationCodeBean code);
    void showVerifyCodeChecked(CheckVerificationCodeBean token);
    void onRegisterSuccess();
}
