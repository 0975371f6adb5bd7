/*
 * Copies the launching intent's extras into a ModifyPhoneActivity. The int extra "fromType" and
 * the string extra "modifyId" overwrite the matching fields, and each field keeps its current
 * value when its extra is absent.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyPhoneActivity substitute = (ModifyPhoneActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    // The extras bundle is checked for null first, because getString is called on the bundle
    // itself. With no extras at all, modifyId is left unchanged.
    substitute.modifyId = substitute.getIntent().getExtras() == null ? substitute.modifyId : substitute.getIntent().getExtras().getString("modifyId", substitute.modifyId);
  }
}
