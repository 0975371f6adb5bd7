/*
 * Provides two requests: a security check of a person's details, and a submission of a data string
 * for an identity tied to a scanned code. Both use the shared client, the scheduler transformer
 * and handleResultData.
 */
package com.norvatro.appsign.scan.mvp.model.eid;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.RxTransformers;

import app.contract.SignApi;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

public class ScanEIdConfirmModel extends BaseModel implements SignApi {
    @Override
    public Flowable<ZTBHttpResult> submitSignature(String qrCode, String imOrgId,
                                                        String timestamp, String identityId,
                                                        String response, String data) {
        // The data argument is passed last, after the scan context values qrCode, imOrgId,
        // timestamp, identityId and response.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .setElectricLicense(qrCode, imOrgId, timestamp, identityId, response, data)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<VerifyIdBean> verifyId(String orgId, String realName,
                                                String idNumber, String phone) {
        // Uses the same endpoint and argument order as verifyIdentity in ScanSelectIdentityModel.
        // This class does not extend that model, so the call is written again here.
        return ZTBHttpClient.getInstance()
                .getApiService(ScanApi.class)
                .checkUserSecurity(orgId, realName, idNumber, phone)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
