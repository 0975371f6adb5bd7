/*
 * Router-generated injector that copies the "orgId" string extra from the launching intent into
 * OrgUploadCertificateActivity's orgId field when the activity is injected.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrgUploadCertificateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgUploadCertificateActivity substitute = (OrgUploadCertificateActivity)target;
    // With no extras bundle, or no "orgId" key in it, the field keeps its current value instead of
    // being set to null.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
