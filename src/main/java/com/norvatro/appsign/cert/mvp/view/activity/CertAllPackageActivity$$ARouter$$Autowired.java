/*
 * Fills CertAllPackageActivity's orgId and platformCode from the launching Intent's extras when
 * inject receives that activity. With no extras bundle, both fields keep their current values.
 * When a key is missing, getString returns the field's current value as its default, so the field
 * is again unchanged.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class CertAllPackageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    CertAllPackageActivity substitute = (CertAllPackageActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.platformCode = substitute.getIntent().getExtras() == null ? substitute.platformCode : substitute.getIntent().getExtras().getString("platformCode", substitute.platformCode);
  }
}
