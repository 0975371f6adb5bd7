/*
 * Fills CertManagerActivity's orgInfo and fromType from the launching intent's "orgInfo" and
 * "fromType" extras when inject is called with that activity.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class CertManagerActivity$$ARouter$$Autowired implements ISyringe
{
  private SerializationService serializationService;

  public void inject(Object target)
  {
    this.serializationService = ((SerializationService)Router.getInstance().navigation(SerializationService.class));
    // The cast throws ClassCastException if target is any other type.
    CertManagerActivity substitute = (CertManagerActivity)target;
    substitute.orgInfo = ((OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo"));

    // A missing "fromType" extra keeps the field's current value, which is 0 unless set earlier,
    // so the screen then takes its personal branches.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
