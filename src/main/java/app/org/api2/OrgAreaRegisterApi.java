package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.AreaListBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import java.util.List;

import reactive.ApiObservable;
import base.BaseApi;

/**
 * Covers the area list, organization lookup by id or by code, and registration.
 */
public interface OrgAreaRegisterApi extends BaseApi {

    ApiObservable<List<AreaListBean>> loadAreaList(String id);

    ApiObservable<OrgInfoBean> loadOrgInfo(String id);

    /**
     * Nine positional Strings: any reordering compiles silently, so every caller must match this
     * exact order.
     */
    ApiObservable<OrgRegisterBean> registerOrg(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth);

    /**
     * Returns the same OrgInfoBean type as loadOrgInfo; only the lookup method differs.
     */
    ApiObservable<OrgInfoBean> loadOrgInfoByCode(String id);

}
