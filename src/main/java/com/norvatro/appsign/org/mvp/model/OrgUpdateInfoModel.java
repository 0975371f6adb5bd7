/*
 * Implements OrgRegisterDetailApi by sending edited organisation fields to editOrgInfo. The reply
 * is unwrapped into OrgRegisterBean after the scheduler transformer.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgRegisterDetailApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgUpdateInfoModel extends BaseModel implements OrgRegisterDetailApi {

    /**
     * The nine parameters go to editOrgInfo in declared order: orgId first, then type, name, code,
     * legalName, legalIdNo, regionCode and address, with operatorId last.
     */
    @Override
    public Flowable<OrgRegisterBean> registerOrgDetail(String orgId,
                                                  String type,
                                                  String name,
                                                  String code,
                                                  String legalName,
                                                  String legalIdNo, String regionCode, String address, String operatorId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .editOrgInfo(orgId, type, name, code, legalName, legalIdNo, regionCode, address, operatorId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
