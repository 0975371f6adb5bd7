/*
 * Copies the "authId" string extra from the launching intent into the activity's authId field. The
 * value is left unchanged when the intent has no extras or lacks the key.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgApplyAuthSealListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    // The target must be an OrgApplyAuthSealListActivity; any other type throws
    // ClassCastException.
    OrgApplyAuthSealListActivity substitute = (OrgApplyAuthSealListActivity)target;
    substitute.authId = substitute.getIntent().getExtras() == null ? substitute.authId : substitute.getIntent().getExtras().getString("authId", substitute.authId);
  }
}
