package app.ui.contract;

import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;
import com.norvatro.appsign.user.bean.WxOauthResultBean;

import api.ApiObservable;
import base.BaseApi;

public interface LoginAuthApi extends BaseApi {
    ApiObservable<CheckVerificationCodeBean>  checkAuthVerifyCode(String code, String codeKey);
    ApiObservable<AuthTokenBean> loginByToken(String token);
    /**
     * refreshToken takes no argument, so the token it refreshes is not passed through this call.
     */
    ApiObservable<AuthTokenBean> refreshToken();
    ApiObservable<VerificationCodeBean> fetchAuthVerifyCode();
    /**
     * The WeChat OAuth login takes a code and a freeToken.
     */
    ApiObservable<WxOauthResultBean> wxOauthLogin(String code, String freeToken);
    /**
     * Registration here returns an AuthTokenBean.
     */
    ApiObservable<AuthTokenBean> registerAccount(String accName, String nickName, String mobile, String password);
}
