/*
 * Submits a real-name certification. updateProfile unpacks region code, identity type, real name
 * and id number from the UserInfo, then adds the three image file strings, a fixed empty string
 * and utmSource. It sends all of these to userCertificateVerify and returns the CommonBean
 * payload.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import app.api.AppApi;

import app.ui.contract.ProfileApi;

import io.reactivex.rxjava3.core.Flowable;

public class CertificationCommitModel extends BaseModel implements ProfileApi {

    @Override
    public Flowable<CommonBean> updateProfile(UserInfo userInfo, String frontFile, String backFile, String sceneFile, String utmSource) {
        // userInfo is read immediately, so a null UserInfo throws NullPointerException when the
        // method is called, before any Flowable exists.
        return ZTBHttpClient.getInstance()
                .getApiService(AppApi.class)
                .userCertificateVerify(userInfo.getRegionCode(),
                        userInfo.getIdentityType(),
                        userInfo.getRealName(),
                        userInfo.getIdNumber(),
                        frontFile,
                        backFile,
                        sceneFile,
                        "",
                        utmSource)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
