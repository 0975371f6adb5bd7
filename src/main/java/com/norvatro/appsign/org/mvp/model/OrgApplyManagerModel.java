/*
 * Sends an organisation id, name and reason through OrgApi.applyMainManager and returns a
 * CommonBean after handleResultData.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.CommonApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgApplyManagerModel extends BaseModel implements CommonApi {
    /**
     * Arguments keep the order orgId, orgName, reason. The generic name requestCommon comes from
     * CommonApi, so a call site alone does not show that applyMainManager runs.
     */
    @Override
    public Flowable<CommonBean> requestCommon(String orgId, String orgName, String reason) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .applyMainManager(orgId,orgName,reason)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
