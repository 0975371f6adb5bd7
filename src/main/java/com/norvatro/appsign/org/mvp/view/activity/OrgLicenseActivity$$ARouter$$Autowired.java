/*
 * Fills the router-injected fields of OrgLicenseActivity from the launching intent: orgInfo from
 * the Serializable "orgInfo" extra, url from "url" and canEdit from "canEdit".
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class OrgLicenseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgLicenseActivity substitute = (OrgLicenseActivity)target;
    substitute.orgInfo = (com.norvatro.appsign.common.contract.OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    // url keeps its current value when the intent has no extras bundle or no "url" key; checking
    // for null first avoids calling getString on a null Bundle.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    // canEdit likewise falls back to its current value, false unless set otherwise.
    substitute.canEdit = substitute.getIntent().getBooleanExtra("canEdit", substitute.canEdit);
  }
}
