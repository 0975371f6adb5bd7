/*
 * Provider contract for the signed-in user: login state and logout, identity and face
 * verification, certification submission, and a UserInfo that is read and replaced synchronously.
 * Checks such as isLogin and isCertified answer at once, while the server-backed calls return
 * Flowables.
 */
package com.norvatro.appsign.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.bean.orgJoinInfoBean;
import com.norvatro.appsign.common.contract.UserInfo;

import io.reactivex.rxjava3.core.Flowable;

public interface IUserService extends IProvider {


    boolean isLogin();

    void logout();

    Flowable<VerifyIdBean> verifyId(String legalName, String legalCertificateType,
                               String legalCertificateNo, String joinType);

    Flowable<orgJoinInfoBean> getOrgJoinInfo();

    Flowable<CommonBean> submitCertification(String orgId, String groupId,
                                        String realName, String certificationType, String certificationNo,
                                        String joinType, String certificatePositive, String certificateOpposite,
                                        String certificateHand, String mobile, String sex);

    Flowable<FaceVerifyBean> faceVerify(String mobile, String intentionCode, String orderNo,
                                   String realName, String idCardCode);

    boolean checkLogin(Context context);

    boolean isCertified();

    /**
     * The push receiver compares this object's getUserId with the push's user id, and
     * IPublicServiceImpl reads certification status, real name and head portrait from it.
     */
    UserInfo getUserInfo();

    void setUserInfo(UserInfo userInfo);

    void clearUser();

    void refreshUserInfo();
}
