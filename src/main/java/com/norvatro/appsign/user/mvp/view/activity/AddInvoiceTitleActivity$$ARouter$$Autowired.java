/*
 * Copies the routed extras into an AddInvoiceTitleActivity: the serializable "invoiceTitle" bean
 * and the boolean "isEdit". When the "isEdit" extra is absent, the activity keeps its current
 * isEdit value, which is false by default.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class AddInvoiceTitleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddInvoiceTitleActivity substitute = (AddInvoiceTitleActivity)target;
    substitute.invoiceTitle = (InvoiceTitleListBean)substitute.getIntent().getSerializableExtra("invoiceTitle");
    // The current field value is the fallback, so a missing extra leaves isEdit unchanged.
    substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit);
  }
}
