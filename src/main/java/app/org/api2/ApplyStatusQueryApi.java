package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import reactive.ApiObservable;
import base.BaseApi;

/**
 * Five calls: two return a raw Object and the others return typed beans.
 */
public interface ApplyStatusQueryApi extends BaseApi {

    ApiObservable<ApplyStatusBean> loadApplyStatusByCode(String orgId, String code);

    /**
     * The result is typed Object; no payload type is enforced.
     */
    ApiObservable<Object> checkApplyStatus(String applyId);

    ApiObservable<OrgInfoBean> loadOrgInfoByName(String name);

    ApiObservable<ApplyStatusBean> loadApplyStatusById(String applyId);

    /**
     * The result is typed Object; applyId comes first and code second.
     */
    ApiObservable<Object> submitApplyStatus(String applyId, String code);

}
