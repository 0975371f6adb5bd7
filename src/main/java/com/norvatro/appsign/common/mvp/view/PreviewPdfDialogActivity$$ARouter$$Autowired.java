/*
 * Copies launch-intent extras into a PreviewPdfDialogActivity's fields when ARouter's
 * inject(activity) looks up this class and calls inject. Each string keeps its current value when
 * there is no extras bundle or the key is missing.
 */
package com.norvatro.appsign.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewPdfDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewPdfDialogActivity substitute = (PreviewPdfDialogActivity)target;
    substitute.previewUrl = substitute.getIntent().getExtras() == null ? substitute.previewUrl : substitute.getIntent().getExtras().getString("previewUrl", substitute.previewUrl);
    substitute.shareUrl = substitute.getIntent().getExtras() == null ? substitute.shareUrl : substitute.getIntent().getExtras().getString("shareUrl", substitute.shareUrl);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    // The int comes from the extra named "type", not "invoiceType". getIntExtra already returns
    // the current field value when that extra is absent, so no bundle check is needed here.
    substitute.invoiceType = substitute.getIntent().getIntExtra("type", substitute.invoiceType);
  }
}
