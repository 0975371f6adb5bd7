/*
 * Loads an OrgRegisterReviewBean by id and approves by id, with the approval answering only with a
 * ZTBHttpResult.
 */
package app.org.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgRegisterReviewBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgRegisterReviewApi extends BaseApi {

    Flowable<OrgRegisterReviewBean> loadRegisterReview(String id);

    Flowable<ZTBHttpResult> approveRegisterReview(String id);

}
