/*
 * Fills a PreviewPdfActivity's routed fields from its launch Intent when inject is given that
 * activity.
 */
package com.norvatro.appsign.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class PreviewPdfActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    PreviewPdfActivity substitute = (PreviewPdfActivity) target;
    // Each String field keeps its current value when the Intent has no extras bundle or lacks the
    // key, so a missing previewUrl stays null and initData shows the load error.
    substitute.previewUrl = substitute.getIntent().getExtras() == null ? substitute.previewUrl : substitute.getIntent().getExtras().getString("previewUrl", substitute.previewUrl);
    substitute.shareUrl = substitute.getIntent().getExtras() == null ? substitute.shareUrl : substitute.getIntent().getExtras().getString("shareUrl", substitute.shareUrl);
    // previewType falls back to its current value, 0 unless it was set earlier, when the extra is
    // absent.
    substitute.previewType = substitute.getIntent().getIntExtra("previewType", substitute.previewType);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.money = substitute.getIntent().getExtras() == null ? substitute.money : substitute.getIntent().getExtras().getString("money", substitute.money);
  }
}
