/*
 * Fills an OrgGetBackReviewActivity's orgId, group, isDualIdentify and fromType from its launching
 * Intent extras when inject is called. All four are read as strings. When the Intent has no extras
 * bundle, or a key is missing, the field keeps the value it already had, which for these
 * uninitialized fields is null.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgGetBackReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    OrgGetBackReviewActivity substitute = (OrgGetBackReviewActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.group = substitute.getIntent().getExtras() == null ? substitute.group : substitute.getIntent().getExtras().getString("group", substitute.group);
    substitute.isDualIdentify = substitute.getIntent().getExtras() == null ? substitute.isDualIdentify : substitute.getIntent().getExtras().getString("isDualIdentify", substitute.isDualIdentify);
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("fromType", substitute.fromType);
  }
}
