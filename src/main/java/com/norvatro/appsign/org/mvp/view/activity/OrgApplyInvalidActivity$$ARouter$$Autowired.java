/*
 * Copies the "orgId" and "authSceneType" string extras into the matching fields of
 * OrgApplyInvalidActivity.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgApplyInvalidActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgApplyInvalidActivity substitute = (OrgApplyInvalidActivity)target;
    // With no extras bundle the field keeps its current value; with one, getString falls back to
    // that same value when the key is missing, so a missing key never clears the field.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.authSceneType = substitute.getIntent().getExtras() == null ? substitute.authSceneType : substitute.getIntent().getExtras().getString("authSceneType", substitute.authSceneType);
  }
}
