/*
 * Adds the three activity routes of the "cdkey" group to the map the router passes in. loadInto
 * only puts entries, so a key already present would be replaced by the later put, and the method
 * returns nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.cdkey.mvp.view.activity.ExchangeCodeActivity;
import com.norvatro.appsign.cdkey.mvp.view.activity.ExchangeCodeUseActivity;
import com.norvatro.appsign.cdkey.mvp.view.activity.ExchangeRecordActivity;

import java.util.Map;

public class ARouter$$Group$$cdkey implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cdkey/ExchangeCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeCodeActivity.class, "/cdkey/exchangecodeactivity", "cdkey", null, -1, Integer.MIN_VALUE));
    // Only this route declares an extra: exchangeInfo, recorded with type code 9. Routes without
    // extras pass null instead of an empty map.
    atlas.put("/cdkey/ExchangeCodeUseActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeCodeUseActivity.class, "/cdkey/exchangecodeuseactivity", "cdkey", new java.util.HashMap<String, Integer>() {{put("exchangeInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/cdkey/ExchangeRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeRecordActivity.class, "/cdkey/exchangerecordactivity", "cdkey", null, -1, Integer.MIN_VALUE));
  }
}
