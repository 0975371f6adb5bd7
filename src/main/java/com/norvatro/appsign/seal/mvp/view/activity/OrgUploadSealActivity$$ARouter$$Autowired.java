/*
 * Copies the serializable extra stored under the key "orgInfo" from the target's launching intent
 * into its orgInfo field. The target must be an OrgUploadSealActivity or the cast fails, and a
 * missing extra leaves orgInfo null.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class OrgUploadSealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgUploadSealActivity substitute = (OrgUploadSealActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
