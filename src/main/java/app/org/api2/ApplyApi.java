package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import reactive.ApiObservable;

import mvp.BaseApi;

public interface ApplyApi extends BaseApi {
    /**
     * Submission returns the apply status bean rather than the generic result wrapper.
     */
    ApiObservable<ApplyStatusBean> submitApply(String memberId, String orgId, String authorization);
}
