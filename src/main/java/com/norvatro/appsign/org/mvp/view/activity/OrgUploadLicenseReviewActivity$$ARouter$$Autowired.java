/*
 * Fills the review activity's formBankCert field from the boolean extra of the intent that started
 * it, keeping the field's current value when the extra is missing.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgUploadLicenseReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
    public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgUploadLicenseReviewActivity substitute = (OrgUploadLicenseReviewActivity)target;
    substitute.formBankCert = substitute.getIntent().getBooleanExtra("formBankCert", substitute.formBankCert);
  }
}
