/*
 * Groups calls around one application's status, each returned as a Flowable: lookup by
 * organisation id and code or by apply id, submit and cancel actions, and an organisation lookup
 * by name.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface ApplyStatusQueryApi extends BaseApi {

    Flowable<ApplyStatusBean> loadApplyStatusByCode(String orgId, String code);

    /**
     * cancelGetBack and submitApplyStatus emit an untyped Object, so callers get no typed result
     * body from them.
     */
    Flowable<Object> cancelGetBack(String applyId);

    Flowable<OrgInfoBean> loadOrgInfoByName(String name);

    Flowable<ApplyStatusBean> loadApplyStatusById(String applyId);

    Flowable<Object> submitApplyStatus(String applyId, String code);

}
