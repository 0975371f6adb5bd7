/*
 * Copies the launching intent's extras into the routed fields of VerifyCodeActivity. There are
 * four strings and the int fromType, and each field keeps its current value when its key or the
 * whole extras bundle is missing.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // VerifyCodeActivity.
    VerifyCodeActivity substitute = (VerifyCodeActivity)target;
    // When extras exist, getString with the field as its default returns the field's own value for
    // a missing key. The null check covers an intent with no extras at all.
    substitute.areaCode = substitute.getIntent().getExtras() == null ? substitute.areaCode : substitute.getIntent().getExtras().getString("areaCode", substitute.areaCode);
    substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);
    substitute.smsId = substitute.getIntent().getExtras() == null ? substitute.smsId : substitute.getIntent().getExtras().getString("smsId", substitute.smsId);
    substitute.modifyId = substitute.getIntent().getExtras() == null ? substitute.modifyId : substitute.getIntent().getExtras().getString("modifyId", substitute.modifyId);
    // getIntExtra needs no null check because it returns the default when there are no extras.
    // fromType therefore stays 0 unless the caller passed it.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
