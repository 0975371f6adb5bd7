/*
 * Copies the "orgInfo", "dataType" and "isOrg" extras from the launching intent into the search
 * activity's fields. Each field keeps its current value when its key is missing; orgInfo becomes
 * null instead.
 */
package com.norvatro.appsign.scan.mvp.view.activity.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class ScanOperationSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    ScanOperationSearchActivity substitute = (ScanOperationSearchActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    // When the intent has no extras bundle, or the bundle lacks "dataType", the field keeps its
    // prior value.
    substitute.dataType = substitute.getIntent().getExtras() == null ? substitute.dataType : substitute.getIntent().getExtras().getString("dataType", substitute.dataType);
    substitute.isOrg = substitute.getIntent().getBooleanExtra("isOrg", substitute.isOrg);
  }
}
