/*
 * Implements InviteApi with four independent calls on the shared OrgApi service. They look up an
 * inviter's organisation from a query string, read an organisation's user status, join through a
 * QR invite, and query group status. Each composes the scheduler transformer and then
 * handleResultData, and none keeps state between calls.
 */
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

import io.reactivex.rxjava3.core.Flowable;

public class OrgReceiveInviteModel extends BaseModel implements InviteApi {

    /**
     * filterQuery is the only argument to getQrInviterOrgInfo, and the reply is unwrapped into
     * OrgReceiveInviteInfoBean.
     */
    @Override
    public Flowable<OrgReceiveInviteInfoBean> queryInvite(String filterQuery) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getQrInviterOrgInfo(filterQuery)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Calls getOrgUserStatus, whereas the method of the same name in OrgModel calls getOrgDetail,
     * even though both return OrgInfoBean.
     */
    @Override
    public Flowable<OrgInfoBean> queryOrgDetail(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgUserStatus(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * noticeIds, source and operatorId go to joinOrgByQrInvite in order. The result is typed
     * ZTBHttpResult but passes through handleResultData.
     */
    @Override
    public Flowable<ZTBHttpResult> acceptInvite(String noticeIds, String source, String operatorId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .joinOrgByQrInvite(noticeIds, source, operatorId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Uses changeGroupStatus, the same endpoint as OrgManagerModel.loadApplyStatus.
     */
    @Override
    public Flowable<ApplyStatusBean> queryApplyStatus(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .changeGroupStatus(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
