/*
 * Registers the two activity routes of the "app" group into the router's path-to-metadata map
 * whenever that group is loaded; each key maps to a RouteMeta holding the target class, a
 * lowercased copy of the path and the group name.
 */
package com.alibaba.android.arouter.routes;

import cn.norvatro.appsign.mvp.view.activity.PrivacyPolicyActivity;
import cn.norvatro.appsign.mvp.view.activity.SplashActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null means no extras are declared, and -1 and Integer.MIN_VALUE fill the priority
    // and extra slots, the same on both routes.
    atlas.put("/app/PrivacyPolicyActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyPolicyActivity.class, "/app/privacypolicyactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
