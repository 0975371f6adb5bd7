/*
 * Copies the "orgId" string extra from the launching intent into the activity's orgId field. The
 * current value is kept when the intent has no extras or lacks the key.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgAccountAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    // The target must be an OrgAccountAuthActivity; any other type throws ClassCastException.
    OrgAccountAuthActivity substitute = (OrgAccountAuthActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
