/*
 * Lets the router resolve the scan service by interface type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvatro.appsign.scan.service.IScanServiceImpl;

import java.util.Map;

/**
 * Registers the "scan" group's service under the name of the interface it provides.
 */
public class ARouter$$Providers$$scan implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the full name of the interface that callers look up. The value points to the
    // implementing class under the path "/scan/service" in group "scan".
    providers.put("com.norvatro.appsign.common.service.IScanService", RouteMeta.build(RouteType.PROVIDER, IScanServiceImpl.class, "/scan/service", "scan", null, -1, Integer.MIN_VALUE));
  }
}
