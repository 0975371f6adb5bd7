/*
 * Declares one call that submits an apply request and emits an ApplyStatusBean.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

public interface ApplyApi extends BaseApi {
    Flowable<ApplyStatusBean> submitApply(String memberId, String orgId, String authorization);
}
