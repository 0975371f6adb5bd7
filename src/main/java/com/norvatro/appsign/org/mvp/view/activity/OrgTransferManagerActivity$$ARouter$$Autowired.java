/*
 * Fills the route-injected orgInfo field of an OrgTransferManagerActivity from the serializable
 * "orgInfo" extra of its launching Intent.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

public class OrgTransferManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgTransferManagerActivity substitute = (OrgTransferManagerActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
