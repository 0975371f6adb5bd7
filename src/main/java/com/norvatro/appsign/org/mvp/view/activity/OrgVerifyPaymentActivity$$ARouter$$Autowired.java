/*
 * Copies the "orgId" string extra of the launching intent into the OrgVerifyPaymentActivity given
 * to inject; when the intent has no extras, or has no "orgId" key, the field keeps the value it
 * already held.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgVerifyPaymentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgVerifyPaymentActivity substitute = (OrgVerifyPaymentActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
