/*
 * Implements the organization service registered with the router at /org/service. Each query
 * method gets an OrgApi proxy from the ZTBHttpClient singleton and calls one endpoint. It then
 * composes ioToMainScheduler and after it handleResultData, so callers get a Flowable of the
 * payload bean rather than the raw response. setCurrentOrg makes no request: it inspects status
 * codes on an already loaded OrgInfoBean and navigates to the one registration or review screen
 * that matches that state, passing the organization id along.
 */
package com.norvatro.appsign.org.service;

import android.content.Context;

import app.org.api.OrgApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.bean.OrgAuthWillExpiredBean;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.service.IOrgService;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import router.Router;

@Route(name = "扫码信息服务", path = "/org/service")
public class IOrgServiceImpl implements IOrgService {

    @Override
    public void init(Context context) {

    }

    @Override
    public Flowable<OrgInfoBean> getOrgInfo(String orgId) {
        // The same two-transformer chain, in the same order, is used by every query here, so any
        // change to threading or result handling should be made alike in all of them.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<OrgInfoBean> getMemberOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getOrgUserStatus(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<List<OrgAuthWillExpiredBean>> getAuthWillExpiredList() {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .listOrgAuthWillExpired()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<OrgAuthTimeDetail> getOrgAuthTimeDetail(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getOrgAndLegalSealAuthExpireTime(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<ApplyStatusBean> getApplyStatus(String orgId, String taskId, String category) {
        // All three arguments are passed straight to the status endpoint in this order, and none
        // are checked here.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getOrgCertificateAuditsStatus(orgId,taskId,category)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<List<OrgInfoBean>> getOrgList() {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .listOrgs()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<OrgEIdBean.OrgInfo> getOrgEId(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getElectricLicenseOrgInfo(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public void setCurrentOrg(OrgInfoBean orgInfoBean) {
        // Every comparison puts the literal first, so a null status field falls to the else branch
        // instead of throwing; only a null orgInfoBean itself would throw. For example, a null
        // orgType goes to the outer else branch.
        if ("00".equals(orgInfoBean.getOrgType())) {
            if ("01".equals(orgInfoBean.getInfoStatus())) {
                // Inside the 00/01 branch the bank certification status chooses among three paths:
                // 01 goes to payment, 03 splits on legal authorization, and any other value, null
                // included, checks the two review statuses.
                if ("01".equals(orgInfoBean.getCertBankStatus())) {
                    // 待缴纳认证费用
                    Router.getInstance().build("/org/OrgVerifyPaymentActivity")
                            .withString("orgId", orgInfoBean.getOrgId()).navigation();
                } else if ("03".equals(orgInfoBean.getCertBankStatus())) {
                    if ("00".equals(orgInfoBean.getLegalAuthStatus())) {
                        Router.getInstance()
                                .build("/org/OrgUploadLicenseActivity")
                                .withString("orgId", orgInfoBean.getOrgId()).navigation();
                    } else {
                        Router.getInstance()
                                .build("/org/OrgUploadLicenseReviewActivity")
                                .withString("orgId", orgInfoBean.getOrgId()).navigation();
                    }
                } else {
                    // The review screen is chosen only when both legal authorization and
                    // certification differ from 00; if either one is 00, the user goes back to
                    // registration type selection.
                    if (!"00".equals(orgInfoBean.getLegalAuthStatus())
                            && !"00".equals(orgInfoBean.getCertificationStatus())) {
                        // 审核中界面
                        Router.getInstance()
                                .build("/org/OrgAccountAuthReviewActivity")
                                .withString("orgId", orgInfoBean.getOrgId()).navigation();
                    } else {
                        // This route passes the id with withSerializable, while every other route
                        // here uses withString.
                        Router.getInstance()
                                .build("/org/OrgRegisterTypeSelect")
                                .withSerializable("orgId", orgInfoBean.getOrgId())
                                .navigation();
                    }
                }
            } else {
                // Reached whenever infoStatus is anything other than 01, null included.
                Router.getInstance()
                        .build("/org/OrgRegisterBasicInfoReviewActivity")
                        .withString("orgId", orgInfoBean.getOrgId()).navigation();
            }
        } else {
            // Organizations whose type is not 00 go through the certificate upload flow, and the
            // same rule, both statuses differing from 00, picks its review screen.
            if (!"00".equals(orgInfoBean.getCertificationStatus())
                    && !"00".equals(orgInfoBean.getLegalAuthStatus())) {
                //审核中界面
                Router.getInstance()
                        .build("/org/OrgUploadForeignCertificationReviewActivity")
                        .withString("orgId", orgInfoBean.getOrgId())
                        .navigation();
            } else {
                Router.getInstance()
                        .build("/org/OrgUploadCertificateActivity")
                        .withString("orgId", orgInfoBean.getOrgId())
                        .navigation();
            }
        }
    }
}
