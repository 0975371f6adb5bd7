/*
 * Declares login calls: check a code with its codeKey, log in by token, refresh the token, fetch a
 * verification code, exchange a code and freeToken for a WxOauthResultBean, and register an
 * account. Three of the six calls yield AuthTokenBean.
 */
package app.ui.contract;

import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;
import com.norvatro.appsign.user.bean.WxOauthResultBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface LoginAuthApi extends BaseApi {
    Flowable<CheckVerificationCodeBean>  checkAuthVerifyCode(String code, String codeKey);
    Flowable<AuthTokenBean> loginByToken(String token);
    Flowable<AuthTokenBean> refreshToken();
    Flowable<VerificationCodeBean> fetchAuthVerifyCode();
    Flowable<WxOauthResultBean> wxOauthLogin(String code, String freeToken);
    Flowable<AuthTokenBean> registerAccount(String accName, String nickName, String mobile, String password);
}
