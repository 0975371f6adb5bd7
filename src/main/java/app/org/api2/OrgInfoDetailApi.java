package app.org.api2;

import com.norvatro.appsign.common.bean.OrgEIdBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgInfoDetailApi extends BaseApi {

    /**
     * Returns the nested OrgEIdBean.OrgInfo, not the OrgInfoBean that the other org-info loaders
     * return.
     */
    ApiObservable<OrgEIdBean.OrgInfo> loadOrgInfoDetail(String id);

}
