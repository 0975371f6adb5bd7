/*
 * Declares verification calls: fetch a code, check a verifyCode with its token, and submit a form
 * of phone, from, reqVal, code and verifyKey, which yields a ZTBHttpResult.
 */
package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface VerifyCodeApi extends BaseApi {
    Flowable<CheckVerificationCodeBean> checkVerifyCode(String verifyCode, String token);
    Flowable<ZTBHttpResult> submitVerifyForm(String phone, String from, String reqVal,String code,String verifyKey);
    Flowable<VerificationCodeBean> fetchVerifyCode();
}
