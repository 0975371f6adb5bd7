package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface ApplyStatusSimpleApi extends BaseApi {

    /**
     * A single-id lookup that returns an ApplyStatusBean.
     */
    ApiObservable<ApplyStatusBean> loadApplyStatusForOrg(String id);

}
