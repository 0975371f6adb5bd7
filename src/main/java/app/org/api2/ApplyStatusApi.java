package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import reactive.ApiObservable;
import base.BaseApi;

/**
 * A single-id lookup that returns an ApplyStatusBean.
 */
public interface ApplyStatusApi extends BaseApi {

    ApiObservable<ApplyStatusBean> loadApplyStatus(String id);

}
