/*
 * Copies the serializable "orgInfo" extra into the target activity, casting it to OrgInfoBean;
 * unlike int extras, a missing extra overwrites the field with null.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class OrgDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgDetailActivity substitute = (OrgDetailActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
