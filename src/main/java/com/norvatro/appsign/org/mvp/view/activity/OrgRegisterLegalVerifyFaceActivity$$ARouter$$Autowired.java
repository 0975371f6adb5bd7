/*
 * Fills OrgRegisterLegalVerifyFaceActivity's orgInfo field from the "orgInfo" serializable extra
 * of the intent that launched it, when route injection runs for that activity.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgRegisterLegalVerifyFaceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgRegisterLegalVerifyFaceActivity substitute = (OrgRegisterLegalVerifyFaceActivity)target;
    // getSerializableExtra returns null when the extra is absent, and orgInfo is then left null.
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
