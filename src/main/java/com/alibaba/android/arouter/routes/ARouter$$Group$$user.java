/*
 * Registers the user group's fourteen activity routes and one service provider into the supplied
 * map. Keys are the mixed-case paths. Each RouteMeta carries the lowercased path, the group
 * "user", a parameter map or null, and the fixed trailing -1 and -2147483648. Parameters recur
 * across screens with one code each: modifyId is 8, userInfo 9 and fromType 3 wherever they
 * appear, so each route's map lists which of these names it declares.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.user.mvp.view.activity.AuthMethodChooseActivity;
import com.norvatro.appsign.user.mvp.view.activity.AuthSuccessActivity;
import com.norvatro.appsign.user.mvp.view.activity.BasicInfoCommitActivity;
import com.norvatro.appsign.user.mvp.view.activity.CertificationCommitActivity;
import com.norvatro.appsign.user.mvp.view.activity.GuideActivity;
import com.norvatro.appsign.user.mvp.view.activity.LoginActivity;
import com.norvatro.appsign.user.mvp.view.activity.ModifyPhoneActivity;
import com.norvatro.appsign.user.mvp.view.activity.RetrieveAccountActivity;
import com.norvatro.appsign.user.mvp.view.activity.SmsAuthActivity;
import com.norvatro.appsign.user.mvp.view.activity.UploadRetrieveFileActivity;
import com.norvatro.appsign.user.mvp.view.activity.VerifyCodeActivity;
import com.norvatro.appsign.user.mvp.view.activity.VerifyOldPhoneActivity;
import com.norvatro.appsign.user.mvp.view.activity.VerifyReviewActivity;
import com.norvatro.appsign.user.mvp.view.activity.VerifyUserInfoActivity;
import com.norvatro.appsign.user.services.IUserServiceImpl;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Finds route metas in current module, and this will be called by Arouter.
   *
   * @param atlas     Save route meta
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AuthMethodChooseActivity, CertificationCommitActivity and SmsAuthActivity each declare only
    // userInfo with code 9. FaceVerifyActivity in the public group uses the same name and code.
    atlas.put("/user/AuthMethodChooseActivity", RouteMeta.build(RouteType.ACTIVITY, AuthMethodChooseActivity.class, "/user/authmethodchooseactivity", "user", new java.util.HashMap<String, Integer>() {{put("userInfo", 9); }} , -1, -2147483648));
    atlas.put("/user/AuthSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, AuthSuccessActivity.class, "/user/authsuccessactivity", "user", null, -1, -2147483648));
    atlas.put("/user/BasicInfoCommitActivity", RouteMeta.build(RouteType.ACTIVITY, BasicInfoCommitActivity.class, "/user/basicinfocommitactivity", "user", null, -1, -2147483648));
    atlas.put("/user/CertificationCommitActivity", RouteMeta.build(RouteType.ACTIVITY, CertificationCommitActivity.class, "/user/certificationcommitactivity", "user", new java.util.HashMap<String, Integer>() {{put("userInfo", 9); }} , -1, -2147483648));
    atlas.put("/user/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/user/guideactivity", "user", null, -1, -2147483648));
    atlas.put("/user/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/loginactivity", "user", null, -1, -2147483648));
    // ModifyPhoneActivity declares fromType and modifyId. VerifyCodeActivity declares both of
    // these as well, along with areaCode, smsId and phoneNum.
    atlas.put("/user/ModifyPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/user/modifyphoneactivity", "user", new java.util.HashMap<String, Integer>() {{put("fromType", 3); put("modifyId", 8); }} , -1, -2147483648));
    atlas.put("/user/RetrieveAccountActivity", RouteMeta.build(RouteType.ACTIVITY, RetrieveAccountActivity.class, "/user/retrieveaccountactivity", "user", new java.util.HashMap<String, Integer>() {{put("modifyId", 8); }} , -1, -2147483648));
    atlas.put("/user/SmsAuthActivity", RouteMeta.build(RouteType.ACTIVITY, SmsAuthActivity.class, "/user/smsauthactivity", "user", new java.util.HashMap<String, Integer>() {{put("userInfo", 9); }} , -1, -2147483648));
    // All four parameters here, realName, modifyId, identityType and identityTypeValue, use code
    // 8. realName and modifyId also appear on FaceVerifyActivity with the same code.
    atlas.put("/user/UploadRetrieveFileActivity", RouteMeta.build(RouteType.ACTIVITY, UploadRetrieveFileActivity.class, "/user/uploadretrievefileactivity", "user", new java.util.HashMap<String, Integer>() {{put("realName", 8); put("modifyId", 8); put("identityType", 8); put("identityTypeValue", 8); }} , -1, -2147483648));
    // With five entries this is the largest parameter map in the group; only fromType uses code 3,
    // and the rest use 8.
    atlas.put("/user/VerifyCodeActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyCodeActivity.class, "/user/verifycodeactivity", "user", new java.util.HashMap<String, Integer>() {{put("areaCode", 8); put("smsId", 8); put("fromType", 3); put("modifyId", 8); put("phoneNum", 8); }} , -1, -2147483648));
    atlas.put("/user/VerifyOldPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyOldPhoneActivity.class, "/user/verifyoldphoneactivity", "user", null, -1, -2147483648));
    atlas.put("/user/VerifyReviewActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyReviewActivity.class, "/user/verifyreviewactivity", "user", null, -1, -2147483648));
    atlas.put("/user/VerifyUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyUserInfoActivity.class, "/user/verifyuserinfoactivity", "user", new java.util.HashMap<String, Integer>() {{put("modifyId", 8); put("phoneNum", 8); }} , -1, -2147483648));
    // The provider key "/user/service" is already lowercase, so the third argument matches it
    // exactly, and null takes the place of the parameter map.
    atlas.put("/user/service", RouteMeta.build(RouteType.PROVIDER, IUserServiceImpl.class, "/user/service", "user", null, -1, -2147483648));
  }
}
