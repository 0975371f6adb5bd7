/*
 * Declares the invite calls, each returning a Flowable: fetch org detail by org id, fetch an
 * invite by its code, accept an invite by code and org id with an authorization value, and query
 * an apply record by id.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.OrgReceiveInviteInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

public interface InviteApi extends BaseApi {

    Flowable<OrgInfoBean> queryOrgDetail(String orgId);

    Flowable<ZTBHttpResult> acceptInvite(String inviteCode, String orgId, String authorization);

    Flowable<OrgReceiveInviteInfoBean> queryInvite(String inviteCode);

    Flowable<ApplyStatusBean> queryApplyStatus(String applyId);
}
