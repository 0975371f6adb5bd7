/*
 * Reads the "orgInfo" Intent extra as an OrgInfoBean into the orgInfo field of the target
 * OrgInviteMemberActivity when inject runs.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class OrgInviteMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgInviteMemberActivity substitute = (OrgInviteMemberActivity)target;
    // A missing extra leaves orgInfo null, and an extra of another Serializable type throws
    // ClassCastException here.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
