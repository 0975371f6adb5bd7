/*
 * Copies the launching intent's extras into OrgRegisterManualActivity's routed fields. orgInfo is
 * read as a serializable extra, and agreeClean is read as a string extra that keeps its current
 * value when the intent has no extras or lacks the key.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.common.contract.OrgInfoBean;

public class OrgRegisterManualActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgRegisterManualActivity substitute = (OrgRegisterManualActivity)target;
    // orgInfo has no fallback, so a missing "orgInfo" extra leaves it null.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.agreeClean = substitute.getIntent().getExtras() == null ? substitute.agreeClean : substitute.getIntent().getExtras().getString("agreeClean", substitute.agreeClean);
  }
}
