/*
 * Registers the seventeen activity routes of the "seal" group into the supplied map; this group
 * adds no provider or fragment. Each entry is keyed by its mixed-case path and built with the
 * lowercased path, the group "seal", a parameter map or null, and the trailing -1 and -2147483648.
 * Seven entries take orgInfo with code 9. Four of the five User... routes pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.seal.mvp.view.activity.ApplyLegalSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.ApplyLegalSealReviewActivity;
import com.norvatro.appsign.seal.mvp.view.activity.LegalSealSupportPlatformActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgMakeSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgScanSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgSealListActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgSealRecordActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgUploadSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgUploadSealExampleActivity;
import com.norvatro.appsign.seal.mvp.view.activity.SealCameraActivity;
import com.norvatro.appsign.seal.mvp.view.activity.SealDetailActivity;
import com.norvatro.appsign.seal.mvp.view.activity.SealManagerActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserMakeSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserScanSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserSealHistoryListActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserSealListActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserSignActivity;

import java.util.Map;

public class ARouter$$Group$$seal implements IRouteGroup {
  /**
   * Finds route metas in current module, and this will be called by Arouter.
   *
   * @param atlas     Save route meta
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ApplyLegalSealActivity and ApplyLegalSealReviewActivity each declare the same single
    // parameter, orgInfo with code 9.
    atlas.put("/seal/ApplyLegalSealActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyLegalSealActivity.class, "/seal/applylegalsealactivity", "seal", new java.util.HashMap<String, Integer>() {{put("orgInfo", 9); }} , -1, -2147483648));
    atlas.put("/seal/ApplyLegalSealReviewActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyLegalSealReviewActivity.class, "/seal/applylegalsealreviewactivity", "seal", new java.util.HashMap<String, Integer>() {{put("orgInfo", 9); }} , -1, -2147483648));
    // A null map here, as on the other null entries, means the route lists no named parameters.
    atlas.put("/seal/LegalSealSupportPlatformActivity", RouteMeta.build(RouteType.ACTIVITY, LegalSealSupportPlatformActivity.class, "/seal/legalsealsupportplatformactivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/OrgMakeSealActivity", RouteMeta.build(RouteType.ACTIVITY, OrgMakeSealActivity.class, "/seal/orgmakesealactivity", "seal", new java.util.HashMap<String, Integer>() {{put("orgInfo", 9); }} , -1, -2147483648));
    atlas.put("/seal/OrgScanSealActivity", RouteMeta.build(RouteType.ACTIVITY, OrgScanSealActivity.class, "/seal/orgscansealactivity", "seal", new java.util.HashMap<String, Integer>() {{put("orgInfo", 9); }} , -1, -2147483648));
    // OrgSealListActivity is the only seal route with two parameters: fromType with code 3 and
    // orgInfo with code 9. fromType carries the same code 3 in the public and user groups.
    atlas.put("/seal/OrgSealListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSealListActivity.class, "/seal/orgseallistactivity", "seal", new java.util.HashMap<String, Integer>() {{put("fromType", 3); put("orgInfo", 9); }} , -1, -2147483648));
    atlas.put("/seal/OrgSealRecordActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSealRecordActivity.class, "/seal/orgsealrecordactivity", "seal", new java.util.HashMap<String, Integer>() {{put("orgInfo", 9); }} , -1, -2147483648));
    atlas.put("/seal/OrgUploadSealActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadSealActivity.class, "/seal/orguploadsealactivity", "seal", new java.util.HashMap<String, Integer>() {{put("orgInfo", 9); }} , -1, -2147483648));
    // OrgUploadSealExampleActivity is the only Org... route in this group that passes null.
    atlas.put("/seal/OrgUploadSealExampleActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadSealExampleActivity.class, "/seal/orguploadsealexampleactivity", "seal", null, -1, -2147483648));
    // sealType uses code 9, the same code the other routes give orgInfo, while sealId on the next
    // entry uses 8.
    atlas.put("/seal/SealCameraActivity", RouteMeta.build(RouteType.ACTIVITY, SealCameraActivity.class, "/seal/sealcameraactivity", "seal", new java.util.HashMap<String, Integer>() {{put("sealType", 9); }} , -1, -2147483648));
    atlas.put("/seal/SealDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SealDetailActivity.class, "/seal/sealdetailactivity", "seal", new java.util.HashMap<String, Integer>() {{put("sealId", 8); }} , -1, -2147483648));
    atlas.put("/seal/SealManagerActivity", RouteMeta.build(RouteType.ACTIVITY, SealManagerActivity.class, "/seal/sealmanageractivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/UserMakeSealActivity", RouteMeta.build(RouteType.ACTIVITY, UserMakeSealActivity.class, "/seal/usermakesealactivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/UserScanSealActivity", RouteMeta.build(RouteType.ACTIVITY, UserScanSealActivity.class, "/seal/userscansealactivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/UserSealHistoryListActivity", RouteMeta.build(RouteType.ACTIVITY, UserSealHistoryListActivity.class, "/seal/usersealhistorylistactivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/UserSealListActivity", RouteMeta.build(RouteType.ACTIVITY, UserSealListActivity.class, "/seal/userseallistactivity", "seal", null, -1, -2147483648));
    // UserSignActivity takes pageType with code 3 and is the only User... route here with a
    // parameter map.
    atlas.put("/seal/UserSignActivity", RouteMeta.build(RouteType.ACTIVITY, UserSignActivity.class, "/seal/usersignactivity", "seal", new java.util.HashMap<String, Integer>() {{put("pageType", 3); }} , -1, -2147483648));
  }
}
