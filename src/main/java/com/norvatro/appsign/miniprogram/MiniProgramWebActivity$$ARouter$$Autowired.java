/*
 * Copies routing extras from the launching Intent onto a MiniProgramWebActivity's fields. url and
 * title keep their current values when the Intent has no extras bundle or lacks the key, while
 * appData is read straight from the serializable "appData" extra.
 */
package com.norvatro.appsign.miniprogram;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;

import router.Router;

public class MiniProgramWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    MiniProgramWebActivity substitute = (MiniProgramWebActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    // No fallback applies here, so a missing extra sets appData to null.
    substitute.appData = (ApplicationCenterBean.Records) substitute.getIntent().getSerializableExtra("appData");
  }
}
