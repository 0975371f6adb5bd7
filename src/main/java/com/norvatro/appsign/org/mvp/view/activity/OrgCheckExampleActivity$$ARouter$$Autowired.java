/*
 * Copies the "exampleType" int extra from the launching intent into the target activity's field,
 * keeping the field's current value when the extra is absent; it also fetches the
 * SerializationService first.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgCheckExampleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgCheckExampleActivity substitute = (OrgCheckExampleActivity)target;
    substitute.exampleType = substitute.getIntent().getIntExtra("exampleType", substitute.exampleType);
  }
}
