/*
 * Implements OrgGroupQueryApi by asking listOrgGroups for an organisation's groups filtered by a
 * name. The reply is unwrapped into a list of OrgGroupOrBankBean.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import app.org.api2.OrgGroupQueryApi;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgSelectGroupModel extends BaseModel implements OrgGroupQueryApi {

    /**
     * orgId and name are passed unchanged and in that order, after which the scheduler transformer
     * and then handleResultData are applied.
     */
    @Override
    public Flowable<List<OrgGroupOrBankBean>> loadOrgGroupsBy(String orgId, String name) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .listOrgGroups(orgId, name)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
