/*
 * Copies the serializable "orgInfo" intent extra into an OrgSealRecordActivity instance.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class OrgSealRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgSealRecordActivity substitute = (OrgSealRecordActivity)target;
    // The cast result is null when the extra is missing, and the activity dereferences orgInfo
    // when it creates its adapter and loads data.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
