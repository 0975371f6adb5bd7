/*
 * Loads platform lists through CertApi in two ways: listPlatformForPersonAuthed with no arguments,
 * and listPlatformForOrgAuthed for one orgId. Each is composed with ioToMainScheduler and then
 * handleResultData. The class keeps no state. Its two requests match those of CertListModel, so a
 * change to either endpoint's signature affects both classes.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import app.cert.api.CertApi;

import app.cert.api2.CertPlatformLoader;

public class CertManageModel extends BaseModel implements CertPlatformLoader {

    public CertManageModel() {
    }

    @Override
    public Flowable<List<CertPlatformBean>> loadPlatforms() {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .listPlatformForPersonAuthed()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * orgId is forwarded unchanged to listPlatformForOrgAuthed.
     */
    @Override
    public Flowable<List<CertPlatformBean>> loadPlatformsByType(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .listPlatformForOrgAuthed(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
