package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import java.util.List;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgGroupListApi extends BaseApi {

    ApiObservable<OrgInfoBean> loadOrgInfo(String applyId);

    /**
     * Two positional Strings, the same shape as OrgDetailApi.loadOrgGroupList.
     */
    ApiObservable<List<OrgGroupListBean>> loadOrgGroupList(String first, String second);

}
