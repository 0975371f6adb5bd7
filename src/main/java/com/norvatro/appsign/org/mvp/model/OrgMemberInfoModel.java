/*
 * Wraps two OrgMemberApi calls on the shared OrgApi service, removeMemberFromOrg and
 * getMemberDetail. Both take an organisation id plus a member id, and both finish with the
 * scheduler transformer and then handleResultData.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;

import app.org.api2.OrgMemberApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgMemberInfoModel extends BaseModel implements OrgMemberApi {
    /**
     * Typed as Flowable<ZTBHttpResult> but composed with handleResultData, in the same way as the
     * ZTBHttpResult methods of OrgSetManagerModel and OrgReceiveInviteModel.
     */
    @Override
    public Flowable<ZTBHttpResult> removeMember(String orgId, String deleteId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .removeMemberFromOrg(orgId, deleteId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<OrgMemberInfoBean> queryMemberInfo(String orgId, String memberId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getMemberDetail(orgId, memberId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
