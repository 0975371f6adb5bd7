/*
 * Fills OrgApplyDetailActivity.recordBean from the launching intent: inject casts the target and
 * stores the Serializable extra keyed "recordBean" in that field.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgApplyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgApplyDetailActivity substitute = (OrgApplyDetailActivity)target;
    // getSerializableExtra returns null when the extra is absent, and that null is stored as is.
    substitute.recordBean = (OrgApplyAuthRecordBean) substitute.getIntent().getSerializableExtra("recordBean");
  }
}
