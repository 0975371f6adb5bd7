package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import reactive.ApiObservable;
import base.BaseApi;

public interface ApplyStatusCancelApi extends BaseApi {

    ApiObservable<ApplyStatusBean> loadApplyStatusById(String applyId);

    /**
     * Cancel returns only a raw ZTBHttpResult, not an updated status bean.
     */
    ApiObservable<ZTBHttpResult> cancelApplyStatus(String applyId);

}
