/*
 * Wraps two OrgInfoFileApi calls as Flowables on the OrgApi service taken from the ZTBHttpClient
 * singleton. The first fetches every organisation as a list, and the second sends one organisation
 * id to deleteMyOrg. Each chain applies the scheduler transformer first and then a result
 * transformer.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.org.api2.OrgInfoFileApi;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgListModel extends BaseModel implements OrgInfoFileApi {

    /**
     * listAllOrgs takes no arguments, and handleResultData turns its reply into a list of
     * OrgInfoBean.
     */
    @Override
    public Flowable<List<OrgInfoBean>> loadOrgInfoList() {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .listAllOrgs()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * The orgId is passed unchanged to deleteMyOrg, and handleHttpResult keeps the ZTBHttpResult
     * instead of unwrapping it.
     */
    @Override
    public Flowable<ZTBHttpResult> submitOrgInfoFile(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .deleteMyOrg(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
