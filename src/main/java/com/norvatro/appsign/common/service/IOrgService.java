/*
 * Provider contract for organization data, mostly fetched as Flowables, with setCurrentOrg the
 * only synchronous member. IPublicServiceImpl chains getOrgInfo, getMemberOrgInfo and
 * getApplyStatus to pick the screen for org pushes.
 */
package com.norvatro.appsign.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norvatro.appsign.common.bean.OrgAuthWillExpiredBean;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface IOrgService extends IProvider {

    Flowable<OrgInfoBean> getOrgInfo(String orgId);

    Flowable<OrgInfoBean> getMemberOrgInfo(String orgId);

    Flowable<List<OrgAuthWillExpiredBean>> getAuthWillExpiredList();

    Flowable<OrgAuthTimeDetail> getOrgAuthTimeDetail(String authId);

    /**
     * IPublicServiceImpl passes one of the ApplyType from-type constants as applyType.
     */
    Flowable<ApplyStatusBean> getApplyStatus(String orgId, String groupId, String applyType);

    Flowable<List<OrgInfoBean>> getOrgList();

    void setCurrentOrg(OrgInfoBean currentOrg);

    Flowable<OrgEIdBean.OrgInfo> getOrgEId(String orgNo);

}
