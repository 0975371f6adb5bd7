/*
 * Fills orgInfo from the serializable extra (null when absent), orgId from the extras bundle (kept
 * when no bundle exists) and scan from the boolean extra (kept when absent).
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.bean.OrgEIdBean;

import router.Router;

public class OrgEIdInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgEIdInfoActivity substitute = (OrgEIdInfoActivity)target;
    substitute.orgInfo = (OrgEIdBean.OrgInfo)substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.scan = substitute.getIntent().getBooleanExtra("scan", substitute.scan);
  }
}
