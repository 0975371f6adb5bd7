/*
 * Fills an OrgUpdateAuthActivity's orgInfo and fromType from the launching intent. orgInfo is cast
 * from the "orgInfo" serializable extra and is null when absent. fromType is read as a string and
 * keeps its current value when there are no extras or no such key.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.common.contract.OrgInfoBean;

public class OrgUpdateAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgUpdateAuthActivity substitute = (OrgUpdateAuthActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("fromType", substitute.fromType);
  }
}
