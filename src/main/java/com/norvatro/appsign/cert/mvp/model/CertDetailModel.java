/*
 * Loads the detailed platform order list for an organization through
 * CertApi.listPlatformOrderDetails. The call is composed with ioToMainScheduler and
 * handleResultData into a Flowable of CertPlatformBean lists.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import app.cert.api.CertApi;

import app.cert.api2.CertPlatformRepository;

public class CertDetailModel extends BaseModel implements CertPlatformRepository {

    public CertDetailModel() {
    }

    /**
     * CertAllPackageModel.fetchCertPlatforms calls a different endpoint with an extra fixed
     * argument. This method passes only the three given values.
     */
    @Override
    public Flowable<List<CertPlatformBean>> fetchCertPlatformList(String orgId, String whetherExternalPayment, String payer) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .listPlatformOrderDetails(orgId, whetherExternalPayment, payer)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

}
