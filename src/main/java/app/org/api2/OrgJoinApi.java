package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgJoinStateBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgJoinApi extends BaseApi {

    ApiObservable<ZTBHttpResult> cancelJoin(String id);

    /**
     * Same signature as loadJoinStatus: two Strings returning an ApplyStatusBean, so picking the
     * wrong one still compiles.
     */
    ApiObservable<ApplyStatusBean> loadJoinApplyStatus(String first, String second);

    /**
     * Submit and cancel both take one id and return only a raw ZTBHttpResult.
     */
    ApiObservable<ZTBHttpResult> submitJoin(String id);

    ApiObservable<OrgJoinStateBean> loadJoinState(String id);

    ApiObservable<ApplyStatusBean> loadJoinStatus(String first, String second);

    /**
     * The third status loader here; it takes only applyId.
     */
    ApiObservable<ApplyStatusBean> loadJoinStatusById(String applyId);

}
