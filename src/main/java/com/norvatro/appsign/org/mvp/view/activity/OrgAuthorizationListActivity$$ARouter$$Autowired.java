/*
 * Copies route extras from the launching Intent into the @Autowired fields of an
 * OrgAuthorizationListActivity when inject is called with it. The two serializable extras
 * overwrite their fields, becoming null if absent. The boolean extras fall back to the field's
 * current value.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.PlatformInfoBean;

public class OrgAuthorizationListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgAuthorizationListActivity substitute = (OrgAuthorizationListActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.platformInfo = (PlatformInfoBean)substitute.getIntent().getSerializableExtra("platform");
    // A missing "fromScan" or "isApply" extra leaves the field as it was, which is false before
    // injection.
    substitute.fromScan = substitute.getIntent().getBooleanExtra("fromScan", substitute.fromScan);
    substitute.isApply = substitute.getIntent().getBooleanExtra("isApply", substitute.isApply);
  }
}
