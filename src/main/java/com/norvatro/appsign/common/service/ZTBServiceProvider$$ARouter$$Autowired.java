/*
 * Fills ZTBServiceProvider's service fields: inject casts the target and gives each field the
 * provider that the router returns for that interface, so the fields hold services only after this
 * has run.
 */
package com.norvatro.appsign.common.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class ZTBServiceProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    // A target that is not a ZTBServiceProvider throws ClassCastException; the fields are assigned
    // directly, so they must stay visible within this package.
    ZTBServiceProvider substitute = (ZTBServiceProvider)target;
    substitute.userService = Router.getInstance().navigation(IUserService.class);
    substitute.publicService = Router.getInstance().navigation(IPublicService.class);
    substitute.orgService = Router.getInstance().navigation(IOrgService.class);
    substitute.scanService = Router.getInstance().navigation(IScanService.class);
    substitute.certService = Router.getInstance().navigation(ICertService.class);
    substitute.miniProgramService = Router.getInstance().navigation(IMiniProgramService.class);
  }
}
