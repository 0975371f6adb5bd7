/*
 * Copies the serializable "userInfo" extra from the intent into an AuthMethodChooseActivity's
 * userInfo field. The field becomes null when the extra is absent, since getSerializableExtra
 * returns null.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;

public class AuthMethodChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthMethodChooseActivity substitute = (AuthMethodChooseActivity)target;
    substitute.userInfo = (UserInfo)substitute.getIntent().getSerializableExtra("userInfo");
  }
}
