/*
 * Registers the fifteen routes of the "scan" group into the supplied map: thirteen activities, one
 * fragment and one service provider. Keys are the mixed-case paths. Each RouteMeta carries the
 * lowercased path, the group "scan", an optional name-to-code parameter map and the same two
 * trailing ints. Seven activities declare only qrCodeInfo with code 9, so the codes tie each
 * parameter name to one value across entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.scan.mvp.view.activity.ScanActivity;
import com.norvatro.appsign.scan.mvp.view.activity.ScanOnlyResultActivity;
import com.norvatro.appsign.scan.mvp.view.activity.decrypt.ScanDecryptIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.activity.eid.ScanEIdConfirmActivity;
import com.norvatro.appsign.scan.mvp.view.activity.eid.ScanEIdIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.activity.encrypt.ScanEncryptIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.activity.login.ScanLoginIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.activity.message.ScanMessageSignIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.activity.oauth.ScanOauthActivity;
import com.norvatro.appsign.scan.mvp.view.activity.record.ScanOperationRecordActivity;
import com.norvatro.appsign.scan.mvp.view.activity.record.ScanOperationSearchActivity;
import com.norvatro.appsign.scan.mvp.view.activity.revoke.ScanRevokeIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.activity.sign.ScanSignIdentityActivity;
import com.norvatro.appsign.scan.mvp.view.fragment.ScanOperationFragment;
import com.norvatro.appsign.scan.service.IScanServiceImpl;

import java.util.Map;

public class ARouter$$Group$$scan implements IRouteGroup {
  /**
   * Finds route metas in current module, and this will be called by Arouter.
   *
   * @param atlas     Save route meta
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ScanActivity passes null for its parameter map, so it declares no named parameters;
    // ScanOnlyResultActivity below does the same.
    atlas.put("/scan/ScanActivity", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/scan/scanactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanDecryptIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanDecryptIdentityActivity.class, "/scan/scandecryptidentityactivity", "scan", new java.util.HashMap<String, Integer>() {{put("qrCodeInfo", 9); }} , -1, -2147483648));
    // ScanEIdConfirmActivity is the only entry here with two parameters that both use code 9,
    // qrCodeInfo and identity. The order of the put calls does not matter, since a HashMap keeps
    // no insertion order.
    atlas.put("/scan/ScanEIdConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ScanEIdConfirmActivity.class, "/scan/scaneidconfirmactivity", "scan", new java.util.HashMap<String, Integer>() {{put("qrCodeInfo", 9); put("identity", 9); }} , -1, -2147483648));
    atlas.put("/scan/ScanEIdIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanEIdIdentityActivity.class, "/scan/scaneididentityactivity", "scan", new java.util.HashMap<String, Integer>() {{put("qrCodeInfo", 9); }} , -1, -2147483648));
    atlas.put("/scan/ScanEncryptIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanEncryptIdentityActivity.class, "/scan/scanencryptidentityactivity", "scan", new java.util.HashMap<String, Integer>() {{put("qrCodeInfo", 9); }} , -1, -2147483648));
    atlas.put("/scan/ScanLoginIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanLoginIdentityActivity.class, "/scan/scanloginidentityactivity", "scan", new java.util.HashMap<String, Integer>() {{put("qrCodeInfo", 9); }} , -1, -2147483648));
    atlas.put("/scan/ScanMessageSignIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanMessageSignIdentityActivity.class, "/scan/scanmessagesignidentityactivity", "scan", new java.util.HashMap<String, Integer>() {{put("qrCodeInfo", 9); }} , -1, -2147483648));
    // ScanOauthActivity differs from the QR identity routes: it takes qrId with code 8 and
    // authInfo with code 9 instead of qrCodeInfo.
    atlas.put("/scan/ScanOauthActivity", RouteMeta.build(RouteType.ACTIVITY, ScanOauthActivity.class, "/scan/scanoauthactivity", "scan", new java.util.HashMap<String, Integer>() {{put("qrId", 8); put("authInfo", 9); }} , -1, -2147483648));
    atlas.put("/scan/ScanOnlyResultActivity", RouteMeta.build(RouteType.ACTIVITY, ScanOnlyResultActivity.class, "/scan/scanonlyresultactivity", "scan", null, -1, -2147483648));
    // This entry uses RouteType.FRAGMENT, the only type in the file that is neither ACTIVITY nor
    // PROVIDER. Its isOrg and orgInfo codes, 0 and 9, match those on ScanOperationSearchActivity,
    // which also adds dataType with code 8.
    atlas.put("/scan/ScanOperationFragment", RouteMeta.build(RouteType.FRAGMENT, ScanOperationFragment.class, "/scan/scanoperationfragment", "scan", new java.util.HashMap<String, Integer>() {{put("isOrg", 0); put("orgInfo", 9); }} , -1, -2147483648));
    atlas.put("/scan/ScanOperationRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ScanOperationRecordActivity.class, "/scan/scanoperationrecordactivity", "scan", new java.util.HashMap<String, Integer>() {{put("orgInfo", 9); }} , -1, -2147483648));
    atlas.put("/scan/ScanOperationSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ScanOperationSearchActivity.class, "/scan/scanoperationsearchactivity", "scan", new java.util.HashMap<String, Integer>() {{put("dataType", 8); put("isOrg", 0); put("orgInfo", 9); }} , -1, -2147483648));
    atlas.put("/scan/ScanRevokeIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanRevokeIdentityActivity.class, "/scan/scanrevokeidentityactivity", "scan", new java.util.HashMap<String, Integer>() {{put("qrCodeInfo", 9); }} , -1, -2147483648));
    atlas.put("/scan/ScanSignIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanSignIdentityActivity.class, "/scan/scansignidentityactivity", "scan", new java.util.HashMap<String, Integer>() {{put("qrCodeInfo", 9); }} , -1, -2147483648));
    // The provider key "/scan/service" is already lowercase, so the key and the third argument are
    // the same string. Like the other provider entries, it passes null for parameters.
    atlas.put("/scan/service", RouteMeta.build(RouteType.PROVIDER, IScanServiceImpl.class, "/scan/service", "scan", null, -1, -2147483648));
  }
}
