/*
 * Fills CertListActivity's orgInfo from a serializable extra and fromType from an int extra. A
 * missing fromType keeps the field's current value, while a missing orgInfo becomes null.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class CertListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    CertListActivity substitute = (CertListActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");

    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);

  }
}
