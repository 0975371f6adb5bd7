/*
 * Copies the Serializable extra stored under "platform" in the target activity's Intent into its
 * platformInfo field; the target must be a PlatformSelectActivity or the cast fails.
 */
package com.norvatro.appsign.platform.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.PlatformInfoBean;

import router.Router;

public class PlatformSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    PlatformSelectActivity substitute = (PlatformSelectActivity)target;
    // A missing extra leaves platformInfo null, which showPlatformInfo accepts through its
    // emptiness check.
    substitute.platformInfo = (PlatformInfoBean) substitute.getIntent().getSerializableExtra("platform");
  }
}
