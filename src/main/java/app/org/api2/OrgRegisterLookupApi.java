package app.org.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgRegisterLookupApi extends BaseApi {

    /**
     * Three positional Strings returning a raw ZTBHttpResult; the load call below takes two and
     * returns a typed bean.
     */
    ApiObservable<ZTBHttpResult> verifyOrgRegister(String first, String second, String third);

    ApiObservable<OrgRegisterBean> loadOrgRegister(String first, String second);

}
