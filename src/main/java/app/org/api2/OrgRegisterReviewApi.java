package app.org.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterReviewBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgRegisterReviewApi extends BaseApi {

    ApiObservable<OrgRegisterReviewBean> loadRegisterReview(String id);

    /**
     * Approval returns only a ZTBHttpResult, not an updated review bean.
     */
    ApiObservable<ZTBHttpResult> approveRegisterReview(String id);

}
