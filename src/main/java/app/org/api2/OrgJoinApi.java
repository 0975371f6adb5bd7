/*
 * Covers joining an organisation: status lookups keyed by two strings or by apply id, a join state
 * by id, and remind and revoke actions.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgJoinStateBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgJoinApi extends BaseApi {

    Flowable<ZTBHttpResult> remindJoinApplyManager(String id);

    /**
     * loadJoinApplyStatus and loadJoinStatus both take two strings and emit ApplyStatusBean, so
     * nothing at compile time tells them apart.
     */
    Flowable<ApplyStatusBean> loadJoinApplyStatus(String first, String second);

    /**
     * Revoke and remind both take one id and return only a raw ZTBHttpResult.
     */
    Flowable<ZTBHttpResult> revokeJoinApply(String id);

    /**
     * Emits an OrgJoinStateBean, the type that OrgJoinView.showJoinState accepts.
     */
    Flowable<OrgJoinStateBean> loadJoinState(String id);

    Flowable<ApplyStatusBean> loadJoinStatus(String first, String second);

    Flowable<ApplyStatusBean> loadJoinStatusById(String applyId);

}
