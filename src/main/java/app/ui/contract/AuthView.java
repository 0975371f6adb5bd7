/*
 * Callbacks for an authentication screen: SMS sent, token loaded, user info shown, and
 * verification code fetched and checked. Unlike AuthFlowView it has no bind-result or logout
 * callbacks, and showAuthError carries no detail.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import base.BaseLoadingView;

public interface AuthView extends BaseLoadingView {
    void onAuthSmsSent(SmsBean sms);
    void onAuthTokenLoaded(AuthTokenBean token);
    void showAuthError();
    void showAuthUserInfo(UserInfo userInfo);
    void onAuthVerifyCode(VerificationCodeBean code);
    void onAuthVerifyChecked(CheckVerificationCodeBean token);
}
