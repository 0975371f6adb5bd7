/*
 * Fills a PreviewImageActivity's routed fields from its launch Intent when inject is given that
 * activity.
 */
package com.norvatro.appsign.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

import java.util.ArrayList;

public class PreviewImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    PreviewImageActivity substitute = (PreviewImageActivity) target;
    // imageList has no fallback and becomes null when the extra is missing, while position, isUrl
    // and hideDelete keep their current values.
    substitute.imageList = (ArrayList) substitute.getIntent().getSerializableExtra("imageList");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.isUrl = substitute.getIntent().getBooleanExtra("isUrl", substitute.isUrl);
    substitute.hideDelete = substitute.getIntent().getBooleanExtra("hideDelete", substitute.hideDelete);
    // tag is read only when an extras bundle exists; otherwise it keeps its current value.
    substitute.tag = substitute.getIntent().getExtras() == null ? substitute.tag : substitute.getIntent().getExtras().getString("tag", substitute.tag);
  }
}
