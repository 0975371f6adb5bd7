/*
 * Sends a twelve-field organisation registration to registerBaseInfo on the OrgApi service. The
 * reply is unwrapped into OrgRegisterBean after the scheduler transformer.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgRegisterManualModel2;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgRegisterManualModel extends BaseModel implements OrgRegisterManualModel2 {

    /**
     * Each parameter is forwarded in the same position, from orgId first to bankAccount twelfth.
     * OrgRegisterModel.registerOrg calls the same endpoint but fills only the first nine slots.
     */
    @Override
    public Flowable<OrgRegisterBean> registerBaseInfo(String orgId, String name, String code, String type, String legalName, String legalIdType, String legalIdNo, String regionCode, String address, String legalPhone, String bankName, String bankAccount) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .registerBaseInfo(orgId, name, code, type, legalName, legalIdType, legalIdNo, regionCode, address, legalPhone, bankName, bankAccount)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
