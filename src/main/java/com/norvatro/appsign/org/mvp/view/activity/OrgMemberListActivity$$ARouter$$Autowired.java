/*
 * Fills OrgMemberListActivity from its route arguments: inject casts the target and reads the
 * serializable "orgInfo" intent extra into its orgInfo field, which therefore cannot be private.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

public class OrgMemberListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgMemberListActivity substitute = (OrgMemberListActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
