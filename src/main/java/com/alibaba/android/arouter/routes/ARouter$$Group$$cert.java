/*
 * Fills the route map for the "cert" group with thirteen activity routes and one provider route.
 * Each put stores a RouteMeta under a mixed-case path key, holding the target class, a lowercased
 * copy of that path, the group name, and a map from each expected extra name to an integer type
 * code. The last two arguments, -1 for priority and Integer.MIN_VALUE for extra, are the same on
 * every entry. The router supplies the map, and loadInto only adds to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.cert.mvp.view.activity.CertAllPackageActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertAuthWebActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertCAWebActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertDetailActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertListActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertManagerActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertPasswordActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertPayActivity;
import com.norvatro.appsign.cert.mvp.view.activity.CertSelectCaActivity;
import com.norvatro.appsign.cert.mvp.view.activity.ConfirmOrderActivity;
import com.norvatro.appsign.cert.mvp.view.activity.ModifyPasswordActivity;
import com.norvatro.appsign.cert.mvp.view.activity.PaySuccessActivity;
import com.norvatro.appsign.cert.mvp.view.activity.VerifyPasswordActivity;
import com.norvatro.appsign.cert.service.ICertServiceImpl;

import java.util.Map;

public class ARouter$$Group$$cert implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map uses double-brace initialization, which creates an anonymous HashMap
    // subclass per route. Here certCode, certCa, orgId, url and platform share code 8, while from
    // uses code 3.
    atlas.put("/cert//CertAuthWebActivity", RouteMeta.build(RouteType.ACTIVITY, CertAuthWebActivity.class, "/cert//certauthwebactivity", "cert", new java.util.HashMap<String, Integer>() {{put("certCode", 8); put("certCa", 8); put("from", 3); put("orgId", 8); put("url", 8); put("platform", 8); }}, -1, Integer.MIN_VALUE));
    // This route takes the same extras as the route above, plus time and version, all at code 8
    // except from.
    atlas.put("/cert//CertCAWebActivity", RouteMeta.build(RouteType.ACTIVITY, CertCAWebActivity.class, "/cert//certcawebactivity", "cert", new java.util.HashMap<String, Integer>() {{put("certCode", 8); put("certCa", 8); put("from", 3); put("time", 8); put("version", 8); put("orgId", 8); put("url", 8); put("platform", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cert/CertAllPackageActivity", RouteMeta.build(RouteType.ACTIVITY, CertAllPackageActivity.class, "/cert/certallpackageactivity", "cert", new java.util.HashMap<String, Integer>() {{put("orgId", 8); put("platformCode", 8); }}, -1, Integer.MIN_VALUE));
    // platform has code 9 here but code 8 on the two web routes above, so the code for a name
    // holds per route, not across the group. fromType is code 3 on every route in this group that
    // declares it.
    atlas.put("/cert/CertDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CertDetailActivity.class, "/cert/certdetailactivity", "cert", new java.util.HashMap<String, Integer>() {{put("fromType", 3); put("orgInfo", 9); put("platform", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cert/CertListActivity", RouteMeta.build(RouteType.ACTIVITY, CertListActivity.class, "/cert/certlistactivity", "cert", new java.util.HashMap<String, Integer>() {{put("fromType", 3); put("orgInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cert/CertManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CertManagerActivity.class, "/cert/certmanageractivity", "cert", new java.util.HashMap<String, Integer>() {{put("fromType", 3); put("orgInfo", 9); }}, -1, Integer.MIN_VALUE));
    // No extras are declared for the password screen, so the parameter map is null.
    atlas.put("/cert/CertPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, CertPasswordActivity.class, "/cert/certpasswordactivity", "cert", null, -1, Integer.MIN_VALUE));
    atlas.put("/cert/CertPayActivity", RouteMeta.build(RouteType.ACTIVITY, CertPayActivity.class, "/cert/certpayactivity", "cert", new java.util.HashMap<String, Integer>() {{put("orgInfo", 9); put("platform", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cert/CertSelectCaActivity", RouteMeta.build(RouteType.ACTIVITY, CertSelectCaActivity.class, "/cert/certselectcaactivity", "cert", new java.util.HashMap<String, Integer>() {{put("certCode", 8); put("certList", 9); }}, -1, Integer.MIN_VALUE));
    // isFromFast uses code 0, the same code it has on PaySuccessActivity. orgInfo, platform and
    // pricePackage all use code 9.
    atlas.put("/cert/ConfirmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/cert/confirmorderactivity", "cert", new java.util.HashMap<String, Integer>(){{put("orgInfo", 9); put("platform", 9); put("pricePackage", 9); put("isFromFast", 0); }}, -1, Integer.MIN_VALUE));
    // This route has the most extras in the group: password, modifyId and oldPassword at code 8,
    // and fromType and status at code 3.
    atlas.put("/cert/ModifyPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/cert/modifypasswordactivity", "cert", new java.util.HashMap<String, Integer>() {{put("password", 8); put("fromType", 3); put("modifyId", 8); put("oldPassword", 8); put("status", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cert/PaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/cert/paysuccessactivity", "cert", new java.util.HashMap<String, Integer>() {{put("isFromFast", 0); put("isFree", 0); put("orgInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cert/VerifyPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyPasswordActivity.class, "/cert/verifypasswordactivity", "cert", new java.util.HashMap<String, Integer>() {{put("fromType", 3); }}, -1, Integer.MIN_VALUE));
    // The PROVIDER type registers ICertServiceImpl as a service rather than a screen. Its key is
    // already lowercase, so the key and the stored path are identical.
    atlas.put("/cert/service", RouteMeta.build(RouteType.PROVIDER, ICertServiceImpl.class, "/cert/service", "cert", null, -1, Integer.MIN_VALUE));
  }
}
