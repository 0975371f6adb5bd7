package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import reactive.ApiObservable;

import mvp.BaseApi;

public interface OrgDetailApi2 extends BaseApi {

    ApiObservable<OrgInfoBean> queryOrgDetail(String orgId);

    /**
     * Unlike OrgActionApi.submitOrgApply, this variant takes no org type or authorization.
     */
    ApiObservable<ApplyStatusBean> submitApply(String orgId, String buttonId, String payLoad);
}
