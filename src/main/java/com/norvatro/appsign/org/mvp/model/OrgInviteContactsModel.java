/*
 * Builds the request that sends an SMS invitation for an organization: it gets the OrgApiService
 * from the shared ZTBHttpClient, calls sendSmsInvite and chains the two RxTransformers. The result
 * is a Flowable that the presenter subscribes to.
 */
package com.norvatro.appsign.org.mvp.model;

import io.reactivex.rxjava3.core.Flowable;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import api.OrgApiService;

import contract.IOrgInviteContactsModel;

import app.RxTransformers;

/**
 * Function:短信邀请。
 * Description:通讯录邀请
 */
public class OrgInviteContactsModel extends BaseModel implements IOrgInviteContactsModel {

    @Override
    public Flowable<ZTBHttpResult> inviteMembers(String imgUrl, String orgId) {
        // Nothing is sent until the returned Flowable is subscribed, which happens in the
        // presenter's inviteMembers.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .sendSmsInvite(imgUrl, orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }
}
