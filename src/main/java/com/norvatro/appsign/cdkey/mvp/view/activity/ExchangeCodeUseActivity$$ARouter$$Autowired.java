/*
 * Fills ExchangeCodeUseActivity.exchangeInfo from the "exchangeInfo" Serializable extra of the
 * activity's launching Intent, using the same key that ExchangeCodeActivity.onQuerySuccess writes.
 */
package com.norvatro.appsign.cdkey.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;

import router.Router;

public class ExchangeCodeUseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    ExchangeCodeUseActivity substitute = (ExchangeCodeUseActivity)target;
    // If the Intent has no such extra, getSerializableExtra returns null and the field becomes
    // null.
    substitute.exchangeInfo = (ExchangeInfoBean) substitute.getIntent().getSerializableExtra("exchangeInfo");
  }
}
