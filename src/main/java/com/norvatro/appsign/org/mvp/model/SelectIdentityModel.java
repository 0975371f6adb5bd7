/*
 * Loads the organization list from the listOrgs endpoint of OrgApi through the shared
 * ZTBHttpClient. It applies the scheduler transformer and then handleResultData, so callers get a
 * Flowable of OrgInfoBean lists. The model keeps no fields of its own.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.OrgInfoListApi;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class SelectIdentityModel extends BaseModel implements OrgInfoListApi {

    @Override
    public Flowable<List<OrgInfoBean>> loadOrgInfoList() {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .listOrgs()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
