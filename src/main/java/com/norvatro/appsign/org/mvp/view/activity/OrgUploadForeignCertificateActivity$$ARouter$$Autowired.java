/*
 * Fills the upload activity's orgId field from the launching intent's "orgId" extra when inject
 * gets that activity, and keeps the current value when the intent has no extras or no such key.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgUploadForeignCertificateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgUploadForeignCertificateActivity substitute = (OrgUploadForeignCertificateActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
