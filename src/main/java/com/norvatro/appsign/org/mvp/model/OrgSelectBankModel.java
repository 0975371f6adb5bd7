/*
 * Implements OrgGroupApi by sending a bank name to listBankNames on the shared OrgApi service. The
 * reply is unwrapped into a list of OrgGroupOrBankBean.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import app.org.api2.OrgGroupApi;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgSelectBankModel extends BaseModel implements OrgGroupApi {

    /**
     * Returns the same bean type that OrgSelectGroupModel returns for groups, so one list type
     * serves both lookups.
     */
    @Override
    public Flowable<List<OrgGroupOrBankBean>> loadOrgGroups(String bankName) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .listBankNames(bankName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
