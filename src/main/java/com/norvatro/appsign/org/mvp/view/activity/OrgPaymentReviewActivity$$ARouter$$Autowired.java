/*
 * Fills the route-injected fields of an OrgPaymentReviewActivity from its launching Intent.
 * orgInfo comes from the serializable "orgInfo" extra and fromType from the int "fromType" extra.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

public class OrgPaymentReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgPaymentReviewActivity substitute = (OrgPaymentReviewActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    // Passing the field's current value as the default keeps it unchanged when the Intent has no
    // "fromType" extra.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
