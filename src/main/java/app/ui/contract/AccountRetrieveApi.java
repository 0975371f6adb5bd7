package app.ui.contract;

import com.norvatro.appsign.user.bean.AccountRetrieveBean;

import api.ApiObservable;
import base.BaseApi;

public interface AccountRetrieveApi extends BaseApi {
    /**
     * Takes mobile, code and type as Strings and returns one AccountRetrieveBean.
     */
    ApiObservable<AccountRetrieveBean> retrieveAccount(String mobile, String code, String type);
}
