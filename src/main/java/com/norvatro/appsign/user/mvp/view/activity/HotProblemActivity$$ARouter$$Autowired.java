/*
 * Copies the "fromType" int extra from the launching intent into a HotProblemActivity's fromType
 * field.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HotProblemActivity$$ARouter$$Autowired implements ISyringe {
private SerializationService serializationService;

@Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotProblemActivity substitute = (HotProblemActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves fromType at 0.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
