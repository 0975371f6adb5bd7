/*
 * Pairs a lookup of an ApplyStatusBean by apply id with a cancel call for the same id, both as
 * Flowable streams.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface ApplyStatusCancelApi extends BaseApi {

    Flowable<ApplyStatusBean> loadApplyStatusById(String applyId);

    /**
     * Cancelling emits the generic ZTBHttpResult, not an ApplyStatusBean.
     */
    Flowable<ZTBHttpResult> cancelApplyStatus(String applyId);

}
