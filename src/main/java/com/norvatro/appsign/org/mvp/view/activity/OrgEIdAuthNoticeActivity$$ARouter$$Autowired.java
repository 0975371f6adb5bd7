/*
 * Fills fromType from the int extra and orgId from the extras bundle, keeping each field's current
 * value when the extra, or for orgId the whole bundle, is missing.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgEIdAuthNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgEIdAuthNoticeActivity substitute = (OrgEIdAuthNoticeActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
