/*
 * Lets the router resolve the certificate service by interface type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvatro.appsign.cert.service.ICertServiceImpl;

import java.util.Map;

/**
 * Registers the "cert" group's service under the name of the interface it provides.
 */
public class ARouter$$Providers$$cert implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface's full class name, which is what a by-type lookup asks for. The
    // value ties that key to the implementing class, its path and the group "cert".
    providers.put("com.norvatro.appsign.common.service.ICertService", RouteMeta.build(RouteType.PROVIDER, ICertServiceImpl.class, "/cert/service", "cert", null, -1, Integer.MIN_VALUE));
  }
}
