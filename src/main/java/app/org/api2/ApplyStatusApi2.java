/*
 * Declares one call that looks up an apply record by its id and emits ApplyStatusBean.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

public interface ApplyStatusApi2 extends BaseApi {

    Flowable<ApplyStatusBean> queryApplyStatus(String applyId);
}
