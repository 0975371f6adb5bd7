/*
 * Fills OrgRegisterReviewActivity's orgId and orgType from string extras and fromType from an int
 * extra. Each keeps its current value when its key is absent; the two strings also keep it when
 * the intent has no extras at all.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrgRegisterReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgRegisterReviewActivity substitute = (OrgRegisterReviewActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgType = substitute.getIntent().getExtras() == null ? substitute.orgType : substitute.getIntent().getExtras().getString("orgType", substitute.orgType);
    // Without a "fromType" extra, the field keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
