package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgChildInfoApi extends BaseApi {

    ApiObservable<List<OrgInfoBean>> loadOrgInfoList(String id);

    /**
     * Detail is keyed by applyId, while the other two calls take id.
     */
    ApiObservable<OrgInfoBean> loadOrgInfoDetail(String applyId);

    ApiObservable<OrgInfoBean> loadOrgInfo(String id);

}
