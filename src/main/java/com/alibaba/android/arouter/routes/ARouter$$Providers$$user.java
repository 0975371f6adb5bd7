/*
 * Lets the router resolve the user service by interface type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvatro.appsign.user.services.IUserServiceImpl;

import java.util.Map;

/**
 * Registers the "user" group's service under the name of the interface it provides.
 */
public class ARouter$$Providers$$user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the full name of the interface that callers look up. The value points to the
    // implementing class under the path "/user/service" in group "user".
    providers.put("com.norvatro.appsign.common.service.IUserService", RouteMeta.build(RouteType.PROVIDER, IUserServiceImpl.class, "/user/service", "user", null, -1, Integer.MIN_VALUE));
  }
}
