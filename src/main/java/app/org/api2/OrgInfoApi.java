package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import reactive.ApiObservable;
import base.BaseApi;

/**
 * Lookup by id plus a registration submit, both returned as ApiObservable.
 */
public interface OrgInfoApi extends BaseApi {

    ApiObservable<OrgInfoBean> loadOrgInfo(String id);

    /**
     * Eight positional Strings, unlike the nine-argument registration calls beside it; the two
     * orders must not be mixed.
     */
    ApiObservable<OrgRegisterBean> submitOrgRegister(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth);

}
