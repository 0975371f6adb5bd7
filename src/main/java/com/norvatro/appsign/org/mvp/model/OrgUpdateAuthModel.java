/*
 * Implements OrgRegisterApi by sending updated legal certificate details to
 * updateOrgLegalCertificate. The reply is unwrapped into OrgRegisterBean.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgRegisterApi;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgUpdateAuthModel extends BaseModel implements OrgRegisterApi {

    /**
     * The six parameters are forwarded in declared order, with orgId first, type second, code
     * third and legalIdCard last. Callers must therefore supply values in the endpoint's order.
     */
    @Override
    public Flowable<OrgRegisterBean> registerOrg(String orgId,
                                            String type,
                                            String code,
                                            String legalName,
                                            String legalIdType,
                                            String legalIdCard) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .updateOrgLegalCertificate(orgId, type, code, legalName, legalIdType, legalIdCard)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
