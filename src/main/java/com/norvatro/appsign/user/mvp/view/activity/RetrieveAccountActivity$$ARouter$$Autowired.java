/*
 * Fills the modifyId field of a RetrieveAccountActivity from its launch Intent extras when the
 * router injects into it.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RetrieveAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class
        );
    RetrieveAccountActivity substitute = (RetrieveAccountActivity)target;
    // When there are no extras or no "modifyId" key, the current modifyId is kept, because
    // getString falls back to the given default.
    substitute.modifyId = substitute.getIntent().getExtras() == null ? substitute.modifyId : substitute.getIntent().getExtras().getString("modifyId", substitute.modifyId);
  }
}
