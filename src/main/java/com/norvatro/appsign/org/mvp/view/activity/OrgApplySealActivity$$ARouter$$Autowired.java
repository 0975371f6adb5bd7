/*
 * Copies the activity's route parameters from the Intent that launched it. inject casts the target
 * to OrgApplySealActivity and reads the "orgInfo" and "platform" serializable extras into its
 * fields.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgApplySealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgApplySealActivity activity = (OrgApplySealActivity) target;
    activity.orgInfo = (com.norvatro.appsign.common.contract.OrgInfoBean) activity.getIntent().getSerializableExtra("orgInfo");
    // A missing "platform" extra leaves platformInfo null, which lets the activity's platform
    // picker open.
    activity.platformInfo = activity.getIntent().getSerializableExtra("platform") == null? null : (com.norvatro.appsign.common.contract.PlatformInfoBean) activity.getIntent().getSerializableExtra("platform");
  }
}
