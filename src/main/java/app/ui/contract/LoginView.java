/*
 * Loading view for login, with callbacks for an SMS sent, a verification code fetched and checked,
 * and the login result. The login result arrives as a raw ZTBHttpResult, and showLoginError takes
 * no argument.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import base.BaseLoadingView;

public interface LoginView extends BaseLoadingView {
    void onSmsSent(SmsBean sms);
    void showLoginError();
    void onLoginVerifyCode(VerificationCodeBean code);
    void onLoginVerifyChecked(CheckVerificationCodeBean token);
    void onLoginResult(ZTBHttpResult token);
}
