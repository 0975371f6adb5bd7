/*
 * Callbacks a loading view implements for a combined flow: SMS sent, verification code fetched and
 * checked, token received, user info shown, bind result and logout. showAuthFlowError takes no
 * argument, so any message shown must come from the view itself.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import base.BaseLoadingView;

public interface AuthFlowView extends BaseLoadingView {
    void showBindResult(String successMsg, String name);
    void onLogout();
    void onAuthFlowToken(AuthTokenBean token);
    void showAuthFlowError();
    void showAuthFlowUserInfo(UserInfo userInfo);
    void onAuthFlowVerifyChecked(CheckVerificationCodeBean token);
    void onAuthFlowVerifyCode(VerificationCodeBean code);
    void onAuthFlowSms(SmsBean sms);
}
