/*
 * Declares two calls: fetch an OrgInfoBean by org id, and submit an apply by org id, button id and
 * payload, which emits ApplyStatusBean.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

public interface OrgDetailApi2 extends BaseApi {

    Flowable<OrgInfoBean> queryOrgDetail(String orgId);

    Flowable<ApplyStatusBean> submitApply(String orgId, String buttonId, String payLoad);
}
