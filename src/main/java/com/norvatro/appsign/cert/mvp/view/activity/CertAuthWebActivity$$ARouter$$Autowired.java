/*
 * Copies route extras into CertAuthWebActivity's orgId, url, platform, certCa, certCode and from
 * fields when inject receives that activity. The five String fields are left as they are when the
 * Intent has no extras. Each one falls back to its current value when its key is missing.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class CertAuthWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    CertAuthWebActivity substitute = (CertAuthWebActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.platform = substitute.getIntent().getExtras() == null ? substitute.platform : substitute.getIntent().getExtras().getString("platform", substitute.platform);
    substitute.certCa = substitute.getIntent().getExtras() == null ? substitute.certCa : substitute.getIntent().getExtras().getString("certCa", substitute.certCa);
    substitute.certCode = substitute.getIntent().getExtras() == null ? substitute.certCode : substitute.getIntent().getExtras().getString("certCode", substitute.certCode);
    // from is read with getIntExtra, which needs no extras null check. It returns the field's
    // current value, 0 unless already set, when the key is absent.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
