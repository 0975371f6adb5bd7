/*
 * Fills the target activity's userInfo field from its launching Intent. It reads the Serializable
 * extra stored under "userInfo" and casts it to UserInfo.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.common.contract.UserInfo;

public class CertificationCommitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertificationCommitActivity substitute = (CertificationCommitActivity)target;
    // Callers must pass a "userInfo" extra: the activity's onResume reads this field without a
    // null check.
    substitute.userInfo = (UserInfo)substitute.getIntent().getSerializableExtra("userInfo");
  }
}
