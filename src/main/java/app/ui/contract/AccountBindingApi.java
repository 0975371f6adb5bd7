package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import api.ApiObservable;
import base.BaseApi;

public interface AccountBindingApi extends BaseApi {
    ApiObservable<List<ThirdAccountBean>> fetchAccountList();
    /**
     * Binding here takes type and code, whereas ThirdAccountApi takes openId and type.
     */
    ApiObservable<ZTBHttpResult> bindAccount(String type, String code);
    ApiObservable<ZTBHttpResult> unbindAccount(String type);
    /**
     * logoutAccount takes no argument.
     */
    ApiObservable<ZTBHttpResult> logoutAccount();
}
