/*
 * Registers the "miniprogram" group: four activity routes and one provider. Entries go into the
 * caller's map in the order shown, and a repeated key would keep only the value from the last put.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.miniprogram.IMiniProgramServiceImpl;
import com.norvatro.appsign.miniprogram.MiniProgramListActivity;
import com.norvatro.appsign.miniprogram.MiniProgramUniActivity;
import com.norvatro.appsign.miniprogram.MiniProgramWebActivity;
import com.norvatro.appsign.miniprogram.UserInfoAppAuthActivity;

import java.util.Map;

public class ARouter$$Group$$miniprogram implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/miniprogram/MiniProgramListActivity", RouteMeta.build(RouteType.ACTIVITY, MiniProgramListActivity.class, "/miniprogram/miniprogramlistactivity", "miniprogram", null, -1, Integer.MIN_VALUE));
    // title and url are recorded with code 8 and appData with code 9. appData keeps code 9 on the
    // Uni route below.
    atlas.put("/miniprogram/MiniProgramWebActivity", RouteMeta.build(RouteType.ACTIVITY, MiniProgramWebActivity.class, "/miniprogram/miniprogramwebactivity", "miniprogram", new java.util.HashMap<String, Integer>() {{put("title", 8); put("url", 8); put("appData", 9); }}, -1, Integer.MIN_VALUE));
    // The key and the stored path use the name UniAppActivity while the class is
    // MiniProgramUniActivity, so callers must route by this path, not by the class name.
    atlas.put("/miniprogram/UniAppActivity", RouteMeta.build(RouteType.ACTIVITY, MiniProgramUniActivity.class, "/miniprogram/uniappactivity", "miniprogram", new java.util.HashMap<String, Integer>() {{put("appData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/miniprogram/UserInfoAppAuthActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoAppAuthActivity.class, "/miniprogram/userinfoappauthactivity", "miniprogram", null, -1, Integer.MIN_VALUE));
    // This PROVIDER entry binds IMiniProgramServiceImpl to /miniprogram/service, the same path
    // pattern the cert group uses for its service.
    atlas.put("/miniprogram/service", RouteMeta.build(RouteType.PROVIDER, IMiniProgramServiceImpl.class, "/miniprogram/service", "miniprogram", null, -1, Integer.MIN_VALUE));
  }
}
