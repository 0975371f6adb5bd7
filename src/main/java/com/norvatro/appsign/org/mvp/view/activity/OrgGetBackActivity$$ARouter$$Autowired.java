/*
 * Fills an OrgGetBackActivity's orgId, group and fromType from its launching Intent extras when
 * inject is called. Each field keeps its current value when the Intent has no extras bundle or the
 * key is missing. fromType is read as a string here.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgGetBackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgGetBackActivity substitute = (OrgGetBackActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.group = substitute.getIntent().getExtras() == null ? substitute.group : substitute.getIntent().getExtras().getString("group", substitute.group);
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("fromType", substitute.fromType);
  }
}
