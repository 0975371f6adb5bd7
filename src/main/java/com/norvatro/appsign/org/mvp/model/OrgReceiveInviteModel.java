package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.OrgReceiveInviteInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.org.api2.InviteApi;

import app.RxTransformers;

import oh.c_2;

/**
 * Data for handling an invitation: the invite itself, the organization, the join call and the
 * apply status.
 */
public class OrgReceiveInviteModel extends BaseModel implements InviteApi {

    /**
     * filterQuery is forwarded unchanged. This model neither encodes nor validates it.
     */
    @Override
    public c_2<OrgReceiveInviteInfoBean> queryInvite(String filterQuery) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .queryInvite(filterQuery)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    /**
     * Reads through getOrgUserStatus, not getOrgDetail, as OrgSearchModel.loadOrgInfoDetail also
     * does.
     */
    @Override
    public c_2<OrgInfoBean> queryOrgDetail(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgUserStatus(orgId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    /**
     * noticeIds is a single string. The model does not split or join multiple ids.
     */
    @Override
    public c_2<ZTBHttpResult> acceptInvite(String noticeIds, String source, String operatorId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .joinOrgByQrInvite(noticeIds, source, operatorId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    @Override
    public c_2<ApplyStatusBean> queryApplyStatus(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .changeGroupStatus(orgId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }
}
