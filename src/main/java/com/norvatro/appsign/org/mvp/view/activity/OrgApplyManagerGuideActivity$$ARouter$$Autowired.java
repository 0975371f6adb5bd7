/*
 * Fills OrgApplyManagerGuideActivity.orgInfo from the "orgInfo" Serializable extra and fromType
 * from the "fromType" int extra.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgApplyManagerGuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgApplyManagerGuideActivity substitute = (OrgApplyManagerGuideActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    // getIntExtra falls back to the field's current value, which is 0 by default, so a launch
    // without fromType takes the activity's non-1 branch.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
