/*
 * Lets the router resolve the organisation service by interface type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvatro.appsign.org.service.IOrgServiceImpl;

import java.util.Map;

/**
 * Registers the "org" group's service under the name of the interface it provides.
 */
public class ARouter$$Providers$$org implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the full name of the interface that callers look up. The value points to the
    // implementing class under the path "/org/service" in group "org".
    providers.put("com.norvatro.appsign.common.service.IOrgService", RouteMeta.build(RouteType.PROVIDER, IOrgServiceImpl.class, "/org/service", "org", null, -1, Integer.MIN_VALUE));
  }
}
