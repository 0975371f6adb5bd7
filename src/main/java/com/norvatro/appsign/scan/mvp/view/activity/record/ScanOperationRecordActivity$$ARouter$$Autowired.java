/*
 * Copies the Serializable "orgInfo" extra from the launching intent into the record activity's
 * orgInfo field. When the extra is absent the field becomes null, and the activity then builds
 * both the organization and person pages.
 */
package com.norvatro.appsign.scan.mvp.view.activity.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class ScanOperationRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    ScanOperationRecordActivity substitute = (ScanOperationRecordActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
