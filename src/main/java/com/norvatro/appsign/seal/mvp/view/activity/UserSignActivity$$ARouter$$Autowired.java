/*
 * Copies the "pageType" int extra from the launching intent into UserSignActivity.pageType,
 * leaving the field's current value in place when the intent carries no such extra.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class UserSignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    UserSignActivity substitute = (UserSignActivity)target;
    // The field's own value is passed as the default, so a missing extra keeps whatever the
    // activity already holds (0 for a fresh int field).
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
