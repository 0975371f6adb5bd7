package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import api.ApiObservable;
import base.BaseApi;

/**
 * Register-flow requests. Each returns an ApiObservable typed to the bean the caller receives.
 */
public interface RegisterApi extends BaseApi {
    ApiObservable<CheckVerificationCodeBean> checkVerifyCode(String verifyCode, String token);
    ApiObservable<ZTBHttpResult> submitRegister(String phone, String password, String nickname, String code, String from);
    ApiObservable<VerificationCodeBean> fetchVerifyCode();
    /**
     * Takes both password and reqPwd, plus phone and code, all as Strings.
     */
    ApiObservable<ZTBHttpResult>  resetPassword(String phone, String password, String reqPwd, String code);
}
