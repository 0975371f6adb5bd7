/*
 * Copies the launching intent's extras into the @Autowired fields of ModifyPasswordActivity. When
 * a key is absent, the field keeps its current value.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class ModifyPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    ModifyPasswordActivity substitute = (ModifyPasswordActivity)target;
    // An int key that is absent leaves the field unchanged, so a launch without "status" keeps 0
    // and the activity shows its first-entry screen. The String keys are read only when the intent
    // carries an extras bundle.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
    substitute.password = substitute.getIntent().getExtras() == null ? substitute.password : substitute.getIntent().getExtras().getString("password", substitute.password);
    substitute.oldPassword = substitute.getIntent().getExtras() == null ? substitute.oldPassword : substitute.getIntent().getExtras().getString("oldPassword", substitute.oldPassword);
    substitute.modifyId = substitute.getIntent().getExtras() == null ? substitute.modifyId : substitute.getIntent().getExtras().getString("modifyId", substitute.modifyId);
  }
}
