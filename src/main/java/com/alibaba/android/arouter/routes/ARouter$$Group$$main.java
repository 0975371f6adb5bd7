/*
 * Adds the "main" group to the router's map: three fragment routes and one activity route. Each is
 * keyed by its mixed-case path, and a lowercased copy of that path is stored inside the RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.main.mvp.view.activity.MainActivity;
import com.norvatro.appsign.main.mvp.view.fragment.HomeFragment;
import com.norvatro.appsign.main.mvp.view.fragment.HomeOrgFragment;
import com.norvatro.appsign.main.mvp.view.fragment.MessageFragment;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FRAGMENT marks the target as a fragment class rather than an activity. None of the three
    // fragments declares extras, so each passes null.
    atlas.put("/main/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/main/homefragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/HomeOrgFragment", RouteMeta.build(RouteType.FRAGMENT, HomeOrgFragment.class, "/main/homeorgfragment", "main", null, -1, Integer.MIN_VALUE));
    // MainActivity is the only route in this group with an extra: pushExtras at code 9.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", new java.util.HashMap<String, Integer>() {{put("pushExtras", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/MessageFragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/main/messagefragment", "main", null, -1, Integer.MIN_VALUE));
  }
}
