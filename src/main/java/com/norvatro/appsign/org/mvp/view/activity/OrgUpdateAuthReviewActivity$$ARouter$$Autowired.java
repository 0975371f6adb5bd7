/*
 * Copies route extras from the launching intent into the activity: orgInfo comes from the
 * serializable "orgInfo" extra. fromType is read as a string only when the intent has an extras
 * bundle.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class OrgUpdateAuthReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgUpdateAuthReviewActivity substitute = (OrgUpdateAuthReviewActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    // The current fromType is passed as the default, so a missing bundle or missing key leaves the
    // field's value unchanged instead of setting it to null.
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("fromType", substitute.fromType);
  }
}
