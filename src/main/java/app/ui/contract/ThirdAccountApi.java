package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import api.ApiObservable;
import base.BaseApi;

public interface ThirdAccountApi extends BaseApi {
    ApiObservable<ZTBHttpResult> bindThirdAccount(String openId, String type);
    /**
     * Unbinding takes only the type, while binding also needs the openId.
     */
    ApiObservable<ZTBHttpResult> unbindThirdAccount(String type);
    ApiObservable<List<ThirdAccountBean>> fetchThirdAccounts();
}
