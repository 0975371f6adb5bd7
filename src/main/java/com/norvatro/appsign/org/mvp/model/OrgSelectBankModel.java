package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import app.org.api2.OrgGroupApi;

import java.util.List;

import app.RxTransformers;

import oh.c_2;

public class OrgSelectBankModel extends BaseModel implements OrgGroupApi {

    /**
     * bankName is sent as typed to listBankNames. The model does not trim it or skip empty input.
     */
    @Override
    public c_2<List<OrgGroupOrBankBean>> loadOrgGroups(String bankName) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .listBankNames(bankName)
                .b(RxTransformers.ioToMainScheduler())
                .b(RxTransformers.handleResultData());
    }
}
