package app.ui.contract;

import com.norvatro.appsign.user.bean.AccountRetrieveBean;

import api.ApiObservable;
import base.BaseApi;

public interface PasswordRetrieveApi extends BaseApi {
    /**
     * Takes mobile and verifyCode, returning one AccountRetrieveBean.
     */
    ApiObservable<AccountRetrieveBean> fetchPasswordRetrieve(String mobile, String verifyCode);
}
