/*
 * Sets the fromMessage field of OrgListActivity from the "fromMessage" boolean intent extra when
 * the router injects it. Without the extra, the field keeps its current value, false by default.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgListActivity substitute = (OrgListActivity)target;
    substitute.fromMessage = substitute.getIntent().getBooleanExtra("fromMessage", substitute.fromMessage);
  }
}
