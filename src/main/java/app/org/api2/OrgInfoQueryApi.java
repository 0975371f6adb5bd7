package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgInfoQueryApi extends BaseApi {

    /**
     * A single-id lookup that returns an OrgInfoBean.
     */
    ApiObservable<OrgInfoBean> loadOrgInfo(String id);

}
