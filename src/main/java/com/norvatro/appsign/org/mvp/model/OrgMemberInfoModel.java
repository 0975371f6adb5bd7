package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;

import app.org.api2.OrgMemberApi;

import app.RxTransformers;

import oh.c_2;

/**
 * Member detail and removal within one organization. Both calls need the organization id plus the
 * member's id.
 */
public class OrgMemberInfoModel extends BaseModel implements OrgMemberApi {
    @Override
    public c_2<ZTBHttpResult> removeMember(String orgId, String deleteId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .removeMemberFromOrg(orgId, deleteId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }

    /**
     * memberId is sent together with orgId, in that order. Neither value is checked here.
     */
    @Override
    public c_2<OrgMemberInfoBean> queryMemberInfo(String orgId, String memberId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getMemberDetail(orgId, memberId)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }
}
