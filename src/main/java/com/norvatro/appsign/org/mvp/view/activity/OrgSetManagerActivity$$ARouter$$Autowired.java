/*
 * Fills an OrgSetManagerActivity's fromType, isTransform, orgInfo and orgUserInfo from the
 * launching intent. The two ints keep their current value when the key is missing. The two beans
 * are read with getSerializableExtra and cast, so a missing key leaves them null.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;

public class OrgSetManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgSetManagerActivity substitute = (OrgSetManagerActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.isTransform = substitute.getIntent().getIntExtra("isTransform", substitute.isTransform);
    // An extra of some other Serializable type under these keys makes the cast throw
    // ClassCastException.
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.orgUserInfo = (OrgMemberInfoBean)substitute.getIntent().getSerializableExtra("orgUserInfo");
  }
}
