/*
 * Copies the serializable extra stored under the key "sealType" from the target's launching intent
 * into its sealType field, casting it to SealTypeBean. A missing extra leaves the field null.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import router.Router;

public class SealCameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    SealCameraActivity substitute = (SealCameraActivity)target;
    substitute.sealType = (SealTypeBean)substitute.getIntent().getSerializableExtra("sealType");
  }
}
