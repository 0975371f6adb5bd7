/*
 * Reads the string extra "sealId" into the target's sealId field. It keeps the field's current
 * value when the intent has no extras bundle or has no such key.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class SealDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    SealDetailActivity substitute = (SealDetailActivity)target;
    substitute.sealId = substitute.getIntent().getExtras() == null ? substitute.sealId : substitute.getIntent().getExtras().getString("sealId", substitute.sealId);
  }
}
