/*
 * Sends an organisation name, user id and group id through OrgApi.joinOrgAsNormal and returns the
 * ZTBHttpResult after handleHttpResult.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import app.org.api2.OrgInfoApi2;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgChangeGroupModel extends BaseModel implements OrgInfoApi2 {

    /**
     * Although it is declared as queryOrgStatus, it calls joinOrgAsNormal with orgName, userId and
     * groupId in that order. OrgJoinModel.cancelOrgApply calls the same endpoint.
     */
    @Override
    public Flowable<ZTBHttpResult> queryOrgStatus(String orgName, String userId, String groupId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .joinOrgAsNormal(orgName,userId,groupId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
