/*
 * Fetches the platform list for an organization by calling
 * listPlatformOrderNotExpiredIgnoreNowUsed on the CertApi service from the ZTBHttpClient
 * singleton. The returned stream is then composed with RxTransformers.ioToMainScheduler and then
 * handleResultData.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import java.util.List;

import app.RxTransformers;

import app.cert.api.CertApi;

import app.cert.api2.CertPlatformSourceApi;

import io.reactivex.rxjava3.core.Flowable;

public class CertAllPackageModel extends BaseModel implements CertPlatformSourceApi {

    public CertAllPackageModel() {
    }

    /**
     * Passes the three arguments through in order and adds the fixed value "01" as a fourth. The
     * caller must subscribe to the returned Flowable to get the list.
     */
    @Override
    public Flowable<List<CertPlatformBean>> fetchCertPlatforms(String orgId, String whetherExternalPayment, String payer) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .listPlatformOrderNotExpiredIgnoreNowUsed(orgId, whetherExternalPayment, payer, "01")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
