package app.ui.contract;

import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import api.ApiObservable;
import base.BaseApi;

public interface LoginApi extends BaseApi {
    ApiObservable<CheckVerificationCodeBean> checkLoginVerifyCode(String code, String codeKey);
    /**
     * Six String parameters. code and codeKey reuse the parameter names of checkLoginVerifyCode.
     */
    ApiObservable<AuthTokenBean>  loginWithPassword(String mobile, String pwd, String from, String code, String codeKey, String pushcid);
    ApiObservable<VerificationCodeBean> fetchLoginVerifyCode();
}
