/*
 * Declares the calls a registration flow uses: fetch a verification code, check it with a token,
 * submit the registration, and reset a password.
 */
package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

/**
 * Register-flow requests. Each returns an Flowable typed to the bean the caller receives.
 */
public interface RegisterApi extends BaseApi {
    Flowable<CheckVerificationCodeBean> checkVerifyCode(String verifyCode, String token);
    Flowable<ZTBHttpResult> submitRegister(String phone, String password, String nickname, String code, String from);
    Flowable<VerificationCodeBean> fetchVerifyCode();
    /**
     * resetPassword takes both password and reqPwd alongside phone and code, and yields a plain
     * ZTBHttpResult.
     */
    Flowable<ZTBHttpResult>  resetPassword(String phone, String password, String reqPwd, String code);
}
