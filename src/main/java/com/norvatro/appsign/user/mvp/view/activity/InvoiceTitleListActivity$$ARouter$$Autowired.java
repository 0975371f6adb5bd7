/*
 * Copies the launch intent's extras into an InvoiceTitleListActivity: the int "fromType" and the
 * String "type", each keeping the field's current value when its extra is absent.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class InvoiceTitleListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    InvoiceTitleListActivity substitute = (InvoiceTitleListActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    // getExtras() returns null when the intent carries no extras at all, so the check avoids
    // calling getString on null; getIntExtra needs no such guard.
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
  }
}
