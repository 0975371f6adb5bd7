/*
 * Fills a CertPayActivity's two autowired fields from the intent that launched it. inject casts
 * the target, then reads the serializable extras "orgInfo" and "platform". An extra that is absent
 * leaves its field null.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.PlatformInfoBean;

import router.Router;

public class CertPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    // The target must be a CertPayActivity, or this cast throws ClassCastException.
    CertPayActivity substitute = (CertPayActivity)target;
    substitute.autowiredOrgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.autowiredPlatformInfo = (PlatformInfoBean) substitute.getIntent().getSerializableExtra("platform");
  }
}
