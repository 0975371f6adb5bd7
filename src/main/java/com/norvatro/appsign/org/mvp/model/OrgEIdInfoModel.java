/*
 * Loads the organisation part of OrgEIdBean for a btnId through OrgApi.getElectricLicenseOrgInfo.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.OrgInfoDetailApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgEIdInfoModel extends BaseModel implements OrgInfoDetailApi {
    /**
     * The element type is the nested OrgEIdBean.OrgInfo, not the outer bean, so callers receive
     * only that nested object after handleResultData.
     */
    @Override
    public Flowable<OrgEIdBean.OrgInfo> loadOrgInfoDetail(String btnId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getElectricLicenseOrgInfo(btnId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
