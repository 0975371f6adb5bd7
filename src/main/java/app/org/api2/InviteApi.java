package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.OrgReceiveInviteInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import reactive.ApiObservable;

import mvp.BaseApi;

/**
 * Invite flow calls; only acceptInvite takes an authorization argument.
 */
public interface InviteApi extends BaseApi {

    ApiObservable<OrgInfoBean> queryOrgDetail(String orgId);

    ApiObservable<ZTBHttpResult> acceptInvite(String inviteCode, String orgId, String authorization);

    /**
     * Looks up an invite by its code alone.
     */
    ApiObservable<OrgReceiveInviteInfoBean> queryInvite(String inviteCode);

    ApiObservable<ApplyStatusBean> queryApplyStatus(String applyId);
}
