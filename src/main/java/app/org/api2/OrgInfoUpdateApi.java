package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import reactive.ApiObservable;
import base.BaseApi;

/**
 * Loads by id; updates with eight Strings and returns only a raw ZTBHttpResult.
 */
public interface OrgInfoUpdateApi extends BaseApi {

    ApiObservable<OrgInfoBean> loadOrgInfo(String id);

    /**
     * Eight unnamed positional Strings: swapped arguments still compile, so callers must keep this
     * order.
     */
    ApiObservable<ZTBHttpResult> updateOrgInfo(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth);

}
