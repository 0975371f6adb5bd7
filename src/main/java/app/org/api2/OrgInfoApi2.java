/*
 * Declares one status lookup keyed by org type and org id and sent with an authorization value.
 */
package app.org.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

public interface OrgInfoApi2 extends BaseApi {

    /**
     * 查询企业入驻状态
     */
    Flowable<ZTBHttpResult> queryOrgStatus(String orgType, String orgId, String authorization);
}
