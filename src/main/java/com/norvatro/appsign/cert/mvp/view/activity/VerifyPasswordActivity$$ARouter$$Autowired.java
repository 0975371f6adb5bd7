/*
 * Reads "fromType" from the launching intent into VerifyPasswordActivity. When the key is absent,
 * the field keeps its current value, which is 0 by default.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class VerifyPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    VerifyPasswordActivity substitute = (VerifyPasswordActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
