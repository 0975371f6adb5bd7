/*
 * Copies the orgId, orgName and orgCode extras of the launching intent into the matching
 * @Autowired fields of the OrgApplyPaymentActivity passed to inject. The target must be of that
 * type, or the cast fails.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgApplyPaymentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgApplyPaymentActivity substitute = (OrgApplyPaymentActivity) target;
    // If the intent has no extras, or a key is absent or null, getString returns the field's
    // current value, so the field keeps what it already held.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.orgCode = substitute.getIntent().getExtras() == null ? substitute.orgCode : substitute.getIntent().getExtras().getString("orgCode", substitute.orgCode);
  }
}
