/*
 * Copies the launching intent's extras into CertCAWebActivity's injectable fields. Each string
 * field is read only when the extras bundle exists. A missing key falls back to the field's
 * current value, so an absent extra never overwrites an earlier one.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class CertCAWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    CertCAWebActivity substitute = (CertCAWebActivity)target;
    // The null check on getExtras() guards the bundle lookup. getString's second argument is the
    // fallback, so with extras {"orgId":"7"} orgId becomes "7" while certCa keeps whatever it
    // held.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);

    substitute.certCa = substitute.getIntent().getExtras() == null ? substitute.certCa : substitute.getIntent().getExtras().getString("certCa", substitute.certCa);

    substitute.certCode = substitute.getIntent().getExtras() == null ? substitute.certCode : substitute.getIntent().getExtras().getString("certCode", substitute.certCode);

    substitute.version = substitute.getIntent().getExtras() == null ? substitute.version : substitute.getIntent().getExtras().getString("version", substitute.version);

    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);

    substitute.time = substitute.getIntent().getExtras() == null ? substitute.time : substitute.getIntent().getExtras().getString("time", substitute.time);

    substitute.platform = substitute.getIntent().getExtras() == null ? substitute.platform : substitute.getIntent().getExtras().getString("platform", substitute.platform);

    // getIntExtra needs no bundle check because it returns the supplied default when there are no
    // extras or no "from" key.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
