/*
 * Fills an OrgEIdRegisterActivity's routed fields from its launching Intent when inject is called.
 * A missing extra leaves fromType and orgId at their current values. eIdResult is replaced
 * outright.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.bean.OrgEIdBean;

import router.Router;

public class OrgEIdRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgEIdRegisterActivity substitute = (OrgEIdRegisterActivity)target;
    // getSerializableExtra yields null when the extra is absent, so eIdResult then becomes null
    // instead of keeping a prior value.
    substitute.eIdResult = (OrgEIdBean)substitute.getIntent().getSerializableExtra("eIdResult");
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
