/*
 * Registers the class that holds the "cert" group's routes under that group name; the class is
 * stored, not an instance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps the "cert" group to its routes.
 */
public class ARouter$$Root$$cert implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("cert", ARouter$$Group$$cert.class);
  }
}
