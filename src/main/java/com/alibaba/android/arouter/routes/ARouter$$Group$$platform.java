/*
 * Registers the two activity routes of the "platform" group in the router's map. Both routes
 * declare a platform extra at code 9.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.platform.mvp.view.activity.PayPlatformSelectActivity;
import com.norvatro.appsign.platform.mvp.view.activity.PlatformSelectActivity;

import java.util.Map;

public class ARouter$$Group$$platform implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // orgId is also expected here, at code 8, the same code orgId carries on the cert routes.
    atlas.put("/platform/PayPlatformSelectActivity", RouteMeta.build(RouteType.ACTIVITY, PayPlatformSelectActivity.class, "/platform/payplatformselectactivity", "platform", new java.util.HashMap<String, Integer>() {{put("orgId", 8); put("platform", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/platform/PlatformSelectActivity", RouteMeta.build(RouteType.ACTIVITY, PlatformSelectActivity.class, "/platform/platformselectactivity", "platform", new java.util.HashMap<String, Integer>() {{put("platform", 9); }}, -1, Integer.MIN_VALUE));
  }
}
