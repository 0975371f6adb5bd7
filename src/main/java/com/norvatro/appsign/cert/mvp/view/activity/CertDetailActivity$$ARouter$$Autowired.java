/*
 * Fills CertDetailActivity's platform and orgInfo from serializable intent extras and fromType
 * from an int extra.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class CertDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    CertDetailActivity substitute = (CertDetailActivity)target;
    // getSerializableExtra returns null when the key is absent, so these fields are overwritten
    // with null. fromType instead keeps its current value as the default.
    substitute.platform = (CertPlatformBean)substitute.getIntent().getSerializableExtra("platform");

    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");

    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);

  }
}
