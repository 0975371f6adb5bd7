package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;

import api.ApiObservable;
import base.BaseApi;

/**
 * checkVerifyCode and fetchVerifyCode match RegisterApi's signatures exactly.
 */
public interface VerifyCodeApi extends BaseApi {
    ApiObservable<CheckVerificationCodeBean> checkVerifyCode(String verifyCode, String token);
    /**
     * Five String parameters in fixed order, which makes phone, reqVal and code easy to transpose.
     */
    ApiObservable<ZTBHttpResult> submitVerifyForm(String phone, String from, String reqVal,String code,String verifyKey);
    ApiObservable<VerificationCodeBean> fetchVerifyCode();
}
