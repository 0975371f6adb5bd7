/*
 * Fills a PublicWebViewActivity's url, title and popup fields from its launch intent when
 * ARouter's inject(activity) is called. Strings keep their current values if there is no extras
 * bundle or no matching key.
 */
package com.norvatro.appsign.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PublicWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicWebViewActivity substitute = (PublicWebViewActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    // getBooleanExtra returns the current field value when the extra is missing, so popup stays
    // false unless the caller sets it.
    substitute.popup = substitute.getIntent().getBooleanExtra("popup", substitute.popup);
  }
}
