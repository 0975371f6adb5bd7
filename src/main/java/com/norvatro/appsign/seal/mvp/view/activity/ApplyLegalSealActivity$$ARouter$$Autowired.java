/*
 * Router injector that copies the "orgInfo" serializable extra from the target activity's intent
 * into its orgInfo field.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class ApplyLegalSealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    // The cast assumes the router passes an ApplyLegalSealActivity; any other target throws
    // ClassCastException.
    ApplyLegalSealActivity substitute = (ApplyLegalSealActivity)target;
    // If the intent has no such extra the field is set to null.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
