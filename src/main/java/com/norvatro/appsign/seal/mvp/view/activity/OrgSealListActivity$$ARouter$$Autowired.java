/*
 * Copies the routed intent extras into an OrgSealListActivity instance: fromType comes from an int
 * extra and orgInfo from a serializable extra.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class OrgSealListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgSealListActivity substitute = (OrgSealListActivity)target;
    // If the extra is absent, the field keeps its current value. That is 0 for an uninitialised
    // int, which the activity treats as the "current organization" mode.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
