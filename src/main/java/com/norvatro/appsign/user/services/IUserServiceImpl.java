/*
 * Implements the user service and registers it with ARouter under "/user/service", so callers get
 * it through the router rather than by constructing it. Local profile state lives in the
 * UserInfoCache singleton, which every method reaches with BaseApplication.getContext(). The
 * network methods fetch an API interface from ZTBHttpClient, apply
 * RxTransformers.ioToMainScheduler(), then apply handleResultData(), and return the Flowable to
 * the caller. isLogin and checkLogin use the same three-part test on the cached UserInfo. When
 * checkLogin fails it shows a dialog whose confirm button calls refreshUserInfo, which picks a
 * screen from the cached certification status.
 */
package com.norvatro.appsign.user.services;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.bean.orgJoinInfoBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.service.IUserService;
import com.norvatro.appsign.common.widget.dialog.ZTBIconDialog;

import app.RxTransformers;

import app.api.AppApi;

import app.net.signapi.SignAppApi;

import cache.UserInfoCache;

import io.reactivex.rxjava3.core.Flowable;

import router.Router;

/**
 * Description: IUserServiceImpl
 */
@Route(path = "/user/service", name = "用户信息服务")
public class IUserServiceImpl implements IUserService {
    /**
     * Nothing is set up here. Every other method uses the application context from
     * BaseApplication, not the context passed in, so calling init is not required first.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isCertified() {
        return UserInfoCache.getInstance().isCertified(BaseApplication.getContext());
    }

    @Override
    public void logout() {
        UserInfoCache.getInstance().logout(BaseApplication.getContext());
    }

    @Override
    public boolean isLogin() {
        // Despite the name, this is true only when the cached profile has a non-empty real name, a
        // non-empty ID number and a certification status of exactly "01". A missing field or any
        // other status gives false. getUserInfo() is dereferenced without a null check, so the
        // cache must always return an object.
        boolean login = false;
        UserInfo userInfo = getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getRealName())
                && !TextUtils.isEmpty(userInfo.getIdNumber())
                && "01".equals(userInfo.getCertificationStatus())) {
            login = true;
        }
        return login;
    }

    @Override
    public Flowable<VerifyIdBean> verifyId(String idNumber, String realName, String faceImage, String verifyType) {
        // The request goes through ioToMainScheduler() before handleResultData(), and the caller
        // receives whatever that second transformer emits. getOrgJoinInfo and submitCertification
        // follow the same chain against the same AppApi interface.
        return ZTBHttpClient.getInstance().getApiService(AppApi.class)
                .checkUserSecurity(idNumber, realName, faceImage, verifyType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<orgJoinInfoBean> getOrgJoinInfo() {
        return ZTBHttpClient.getInstance().getApiService(AppApi.class)
                .getOrgJoinInfo()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<CommonBean> submitCertification(String realName, String idNumber, String idType,
                                                         String idFrontImg, String idReverseImg, String idValidity,
                                                         String idTimeLimit, String faceImg, String organizationJoin,
                                                         String organizationJoinId, String organizationJoinName) {
        return ZTBHttpClient.getInstance().getApiService(AppApi.class)
                .registerAndVerifyFinancial(realName, idNumber, idType, idFrontImg, idReverseImg, idValidity, idTimeLimit, faceImg, organizationJoin, organizationJoinId, organizationJoinName)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<FaceVerifyBean> faceVerify(String realName, String idNumber, String sceneType, String businessSource, String refCode) {
        // Unlike the other network methods, this one calls SignAppApi, not AppApi. It still
        // applies the same two transformers in the same order.
        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class)
                .initFaceVerify(realName, idNumber, sceneType, businessSource, refCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public UserInfo getUserInfo() {
        // Reads the profile from the cache each time it is called, so isLogin, checkLogin and
        // refreshUserInfo always see the latest value passed to setUserInfo.
        return UserInfoCache.getInstance().getUserInfo(BaseApplication.getContext());
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        UserInfoCache.getInstance().saveUserInfo(BaseApplication.getContext(), userInfo);
    }

    @Override
    public boolean checkLogin(Context context) {
        // Uses the same condition as isLogin, inverted. When the check fails, the dialog is shown
        // and false is returned at once; the method does not wait for the user to tap anything.
        boolean check = true;
        UserInfo userInfo = getUserInfo();
        if (TextUtils.isEmpty(userInfo.getRealName())
                || TextUtils.isEmpty(userInfo.getIdNumber())
                || !"01".equals(userInfo.getCertificationStatus())) {
            check = false;
            new ZTBIconDialog.IconBuilder(context)
                    .setTitle(context.getString(com.norvatro.appsign.user.R.string.user_real_name_auth))
                    .setMessage(context.getString(com.norvatro.appsign.user.R.string.user_please_finish_auth))
                    .setIcon(com.norvatro.appsign.user.R.mipmap.user_icon_dialog_auth)
                    .setConfirmButton(context.getString(R.string.auth_now),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The confirm button does not reload the profile from the
                                    // server. It re-reads the cached status and navigates to a
                                    // screen based on it.
                                    refreshUserInfo();
                                }
                            })
                    .show();
        }
        return check;
    }

    @Override
    public void clearUser() {
        UserInfoCache.getInstance().clearUser(BaseApplication.getContext());
    }

    @Override
    public void refreshUserInfo() {
        UserInfo userInfo = getUserInfo();
        // "00" opens BasicInfoCommitActivity and "01" stays put. Every other value, including a
        // null status, opens VerifyReviewActivity, because "00".equals(null) and "01".equals(null)
        // are both false.
        if ("00".equals(userInfo.getCertificationStatus())) {
            Router.getInstance().build("/user/BasicInfoCommitActivity").navigation();
        } else if ("01".equals(userInfo.getCertificationStatus())) {
            // 已认证，无需跳转
        } else {
            Router.getInstance().build("/user/VerifyReviewActivity").navigation();
        }
    }
}
