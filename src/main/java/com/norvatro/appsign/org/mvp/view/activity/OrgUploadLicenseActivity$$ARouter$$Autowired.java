/*
 * Fills the target activity's orgId and formBankCert fields from the extras of the intent that
 * started it; a missing extra leaves the field's current value.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgUploadLicenseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
    public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgUploadLicenseActivity substitute = (OrgUploadLicenseActivity)target;
    // orgId is read through the extras Bundle, so a null Bundle keeps the old value instead of
    // failing.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.formBankCert = substitute.getIntent().getBooleanExtra("formBankCert", substitute.formBankCert);
  }
}
