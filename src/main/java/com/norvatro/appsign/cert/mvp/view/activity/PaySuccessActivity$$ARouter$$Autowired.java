/*
 * Copies orgInfo, isFromFast and isFree from the launching intent into PaySuccessActivity. The
 * booleans keep their current values when absent, while orgInfo is set from the extra even when
 * the key is missing.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    // The cast requires the extra stored under "orgInfo" to be an OrgInfoBean.
    substitute.orgInfo = (com.norvatro.appsign.common.contract.OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.isFromFast = substitute.getIntent().getBooleanExtra("isFromFast", substitute.isFromFast);
    substitute.isFree = substitute.getIntent().getBooleanExtra("isFree", substitute.isFree);
  }
}
