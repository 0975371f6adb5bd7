/*
 * Turns an invite code into an OrgInviteInfoBean through OrgApi.getQrInfo.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgInviteInfoBean;

import app.org.api2.OrgInviteApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgInviteMemberModel extends BaseModel implements OrgInviteApi {
    /**
     * The code String is forwarded unchanged, with no trimming or empty check, so an empty or
     * malformed code reaches the server as it is.
     */
    @Override
    public Flowable<OrgInviteInfoBean> loadInviteInfo(String code) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getQrInfo(code)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
