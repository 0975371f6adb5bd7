/*
 * Copies launch extras into EditEmailActivity: the ints "fromType" and "invoiceType" and the
 * string "orderId". A missing extra leaves the field's current value.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditEmailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditEmailActivity substitute = (EditEmailActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    // The null check on getExtras covers an Intent with no extras bundle at all; getIntExtra
    // already falls back to its default in that case.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.invoiceType = substitute.getIntent().getIntExtra("invoiceType", substitute.invoiceType);
  }
}
