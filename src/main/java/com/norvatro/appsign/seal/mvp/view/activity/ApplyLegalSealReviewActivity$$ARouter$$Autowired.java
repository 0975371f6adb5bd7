/*
 * Router injector that copies the "orgInfo" serializable extra from the review activity's intent
 * into its orgInfo field.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class ApplyLegalSealReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    ApplyLegalSealReviewActivity substitute = (ApplyLegalSealReviewActivity)target;
    // The cast assumes the target is an ApplyLegalSealReviewActivity; a missing extra leaves
    // orgInfo null.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
