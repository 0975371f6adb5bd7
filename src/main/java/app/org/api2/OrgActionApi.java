/*
 * Declares two org calls that emit ZTBHttpResult: one submits an apply with org type, org id,
 * button id and payload, and the other submits an edited name and register number.
 */
package app.org.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

public interface OrgActionApi extends BaseApi {

    Flowable<ZTBHttpResult> submitOrgApply(String orgType, String orgId, String buttonId, String payload, String authorization);

    /**
     * 机构信息提交修改
     */
    Flowable<ZTBHttpResult> submitOrgUpdate(String orgId, String orgName, String registerNo, String authorization);
}
