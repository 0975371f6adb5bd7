/*
 * Fills ScanOauthActivity's qrId and authInfo fields from the intent that started it; inject must
 * be called with that activity as its target.
 */
package com.norvatro.appsign.scan.mvp.view.activity.oauth;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.scan.bean.AuthInfoBean;

import router.Router;

public class ScanOauthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    ScanOauthActivity substitute = (ScanOauthActivity)target;
    // If the intent has no extras, or no "qrId" key, the field keeps its current value.
    substitute.qrId = substitute.getIntent().getExtras() == null ? substitute.qrId : substitute.getIntent().getExtras().getString("qrId", substitute.qrId);
    // Unlike qrId, this field is overwritten with null when the "authInfo" extra is absent.
    substitute.authInfo = (AuthInfoBean) substitute.getIntent().getSerializableExtra("authInfo");

  }
}
