/*
 * Fills MainActivity's @Autowired pushBean by casting the target to MainActivity and reading the
 * launching intent's serializable extra "pushExtras"; without that extra the field stays null, and
 * MainActivity.initView then skips push handling.
 */
package com.norvatro.appsign.main.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.bean.PushBean;

import router.Router;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.pushBean = (PushBean) substitute.getIntent().getSerializableExtra("pushExtras");
  }
}
