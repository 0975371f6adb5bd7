/*
 * Copies the launching Intent's extras into SelectInvoiceActivity's autowired fields when inject
 * is called: invoiceTitle as a Serializable, orderId and money as strings, and fromType as an int,
 * with each string or int field keeping its current value when its key is absent.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectInvoiceActivity substitute = (SelectInvoiceActivity)target;
    substitute.invoiceTitle = (com.norvatro.appsign.common.bean.InvoiceTitleListBean)substitute.getIntent().getSerializableExtra("invoiceTitle");
    // With no extras Bundle at all, the field keeps its current value instead of being read from a
    // null Bundle.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.money = substitute.getIntent().getExtras() == null ? substitute.money : substitute.getIntent().getExtras().getString("money", substitute.money);
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
