/*
 * Fills the orgInfo field of OrgJoinReviewActivity from the Serializable intent extra "orgInfo"
 * when the router injects it. A missing extra leaves the field null, and a value of another type
 * fails the cast.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class OrgJoinReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    OrgJoinReviewActivity substitute = (OrgJoinReviewActivity)target;
    substitute.orgInfo = (com.norvatro.appsign.common.contract.OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
