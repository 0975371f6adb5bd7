/*
 * Sends an organisation name and id through OrgApi.editOrgBusinessLicense and returns an
 * AuthExpiredResult.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.org.api2.AuthExpiredQueryApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgLicenseModel extends BaseModel implements AuthExpiredQueryApi {

    /**
     * It is named as a status load, but it calls editOrgBusinessLicense with orgName and orgId. It
     * composes handleResultWithRawData, as OrgAuthListModel.loadAuthExpiredInfo does.
     */
    @Override
    public Flowable<AuthExpiredResult> loadAuthExpiredStatus(String orgName, String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .editOrgBusinessLicense(orgName,orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultWithRawData());
    }
}
