/*
 * Lets the router resolve the mini-program service by interface type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvatro.appsign.miniprogram.IMiniProgramServiceImpl;

import java.util.Map;

/**
 * Registers the "miniprogram" group's service under the name of the interface it provides.
 */
public class ARouter$$Providers$$miniprogram implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the full name of the interface that callers look up. The value points to the
    // implementing class under the path "/miniprogram/service" in group "miniprogram".
    providers.put("com.norvatro.appsign.common.service.IMiniProgramService", RouteMeta.build(RouteType.PROVIDER, IMiniProgramServiceImpl.class, "/miniprogram/service", "miniprogram", null, -1, Integer.MIN_VALUE));
  }
}
