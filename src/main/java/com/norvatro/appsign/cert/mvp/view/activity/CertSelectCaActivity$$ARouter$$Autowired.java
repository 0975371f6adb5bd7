/*
 * Fills CertSelectCaActivity's certCode and certList from the launching intent when inject is
 * called with that activity.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

import java.util.ArrayList;

public class CertSelectCaActivity$$ARouter$$Autowired implements ISyringe
{
  private SerializationService serializationService;

  public void inject(Object target)
  {
    this.serializationService = ((SerializationService)Router.getInstance().navigation(SerializationService.class));
    CertSelectCaActivity substitute = (CertSelectCaActivity)target;
    // With no extras Bundle, or no "certCode" in it, certCode keeps its current value. certList
    // has no such fallback and becomes null when "certList" is missing.
    substitute.certCode = (substitute.getIntent().getExtras() == null ? substitute.certCode : substitute.getIntent().getExtras().getString("certCode", substitute.certCode));

    substitute.certList = ((ArrayList)substitute.getIntent().getSerializableExtra("certList"));
  }
}
