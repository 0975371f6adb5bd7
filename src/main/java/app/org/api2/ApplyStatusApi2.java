package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import reactive.ApiObservable;

import mvp.BaseApi;

public interface ApplyStatusApi2 extends BaseApi {

    /**
     * Unlike most calls here, this one takes no authorization argument.
     */
    ApiObservable<ApplyStatusBean> queryApplyStatus(String applyId);
}
