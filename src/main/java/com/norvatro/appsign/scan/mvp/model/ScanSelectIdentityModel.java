/*
 * Issues four backend requests around a scanned code: a security check of a person's details, a
 * list of identities, an availability call, and an exit notice. Each method gets the HTTP service
 * from the shared client and passes its arguments straight through. It then applies the scheduler
 * transformer followed by one of three result transformers, and that choice decides what the
 * Flowable emits.
 */
package com.norvatro.appsign.scan.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.bean.ScanConfirmBean;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;


/**
 * The contract interface is written with its full package name because the imported ScanApi is the
 * HTTP service in scan.api, a different type with the same simple name.
 */
public class ScanSelectIdentityModel extends BaseModel implements scan.contract.ScanApi {
    @Override
    public Flowable<VerifyIdBean> verifyIdentity(String orgId, String realName,
                                                      String idNumber, String phone) {
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .checkUserSecurity(orgId, realName, idNumber, phone)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<ScanConfirmBean> confirmScan(String qrCode, String orgId,
                                                      String timestamp, String identityId,
                                                      String response, String clientId,
                                                      String remark) {
        // Unlike the other calls, this one uses handleResultWithRawData, so the ScanConfirmBean is
        // produced by that transformer rather than by handleResultData.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .getAccountCertAvailable(qrCode, orgId, timestamp, identityId, response, clientId, remark)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultWithRawData());
    }

    @Override
    public Flowable<ZTBHttpResult> submitResult(String qrCode, String imOrgId,
                                                     String timestamp, String identityId,
                                                     String response) {
        // handleHttpResult emits the ZTBHttpResult wrapper itself, so subscribers see the response
        // object rather than an unwrapped payload.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .setExitNotice(qrCode, imOrgId, timestamp, identityId, response)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Flowable<List<ScanIdentityListBean>> fetchIdentityList(
            String qrCode, String imOrgId, String timestamp, String response) {
        // Takes the same qrCode, imOrgId, timestamp and response values as submitResult, without
        // identityId.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .listUserInfo(qrCode, imOrgId, timestamp, response)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
