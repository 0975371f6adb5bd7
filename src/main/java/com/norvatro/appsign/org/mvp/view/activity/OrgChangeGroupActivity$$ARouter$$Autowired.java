/*
 * Sets OrgChangeGroupActivity's orgInfo from the launching Intent's serializable "orgInfo" extra
 * when inject runs. The field becomes null if the extra is absent.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.common.contract.OrgInfoBean;

public class OrgChangeGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgChangeGroupActivity substitute = (OrgChangeGroupActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
