/*
 * Lets the router resolve the shared public service by interface type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvatro.appsign.common.service.IPublicServiceImpl;

import java.util.Map;

/**
 * Registers the "public" group's service under the name of the interface it provides.
 */
public class ARouter$$Providers$$public implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the full name of the interface that callers look up. The value points to the
    // implementing class under the path "/public/service" in group "public".
    providers.put("com.norvatro.appsign.common.service.IPublicService", RouteMeta.build(RouteType.PROVIDER, IPublicServiceImpl.class, "/public/service", "public", null, -1, Integer.MIN_VALUE));
  }
}
