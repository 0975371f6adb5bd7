/*
 * Copies two Intent extras into the target OrgJoinActivity when inject runs: "orgInfo" as an
 * OrgInfoBean and "group" as an OrgGroupOrBankBean.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import router.Router;

public class OrgJoinActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgJoinActivity substitute = (OrgJoinActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    // Without a "group" extra, groupInfo stays null and is not empty-checked as present, so
    // OrgJoinActivity shows its manager-registration layout.
    substitute.groupInfo = (OrgGroupOrBankBean) substitute.getIntent().getSerializableExtra("group");
  }
}
