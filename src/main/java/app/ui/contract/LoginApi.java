/*
 * Declares password login calls: fetch a verification code, check a code against its codeKey, and
 * log in with mobile, pwd, from, code, codeKey and pushcid, yielding an AuthTokenBean.
 */
package app.ui.contract;

import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface LoginApi extends BaseApi {
    Flowable<CheckVerificationCodeBean> checkLoginVerifyCode(String code, String codeKey);
    Flowable<AuthTokenBean>  loginWithPassword(String mobile, String pwd, String from, String code, String codeKey, String pushcid);
    Flowable<VerificationCodeBean> fetchLoginVerifyCode();
}
