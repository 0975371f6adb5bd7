/*
 * Copies the "orgId", "group" and "isAllowJoin" string extras from the launching intent into the
 * matching fields of an OrgSelectGroupActivity. When the intent has no extras bundle, or a key is
 * absent, the field keeps the value it already held.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrgSelectGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OrgSelectGroupActivity, or this cast throws ClassCastException.
    OrgSelectGroupActivity substitute = (OrgSelectGroupActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.group = substitute.getIntent().getExtras() == null ? substitute.group : substitute.getIntent().getExtras().getString("group", substitute.group);
    substitute.isAllowJoin = substitute.getIntent().getExtras() == null ? substitute.isAllowJoin : substitute.getIntent().getExtras().getString("isAllowJoin", substitute.isAllowJoin);
  }
}
