/*
 * Queries platform lists through CertApi in two ways: listPlatformForPersonAuthed with no
 * arguments, or listPlatformForOrgAuthed for one orgId. Both chains compose ioToMainScheduler and
 * then handleResultData and hold no state. CertManageModel sends the same two requests under other
 * method names.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import app.cert.api.CertApi;

import app.cert.api2.CertPlatformQueryApi;

public class CertListModel extends BaseModel implements CertPlatformQueryApi {

    public CertListModel() {
    }

    /**
     * Sends a request with no arguments and no organization id.
     */
    @Override
    public Flowable<List<CertPlatformBean>> queryPlatforms() {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .listPlatformForPersonAuthed()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * The orgId argument is forwarded unchanged to listPlatformForOrgAuthed.
     */
    @Override
    public Flowable<List<CertPlatformBean>> queryPlatformsByType(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .listPlatformForOrgAuthed(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
