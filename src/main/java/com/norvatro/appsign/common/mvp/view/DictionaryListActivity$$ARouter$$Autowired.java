/*
 * Copies the launch Intent's extras into a DictionaryListActivity's routed fields; inject must be
 * given that activity, or the cast throws ClassCastException.
 */
package com.norvatro.appsign.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

import java.util.ArrayList;

public class DictionaryListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    DictionaryListActivity substitute = (DictionaryListActivity) target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.dicType = substitute.getIntent().getIntExtra("dicType", substitute.dicType);
    // Unlike the two int fields, this one has no fallback, so a missing extra sets idTypeList to
    // null.
    substitute.idTypeList = (ArrayList) substitute.getIntent().getSerializableExtra("idTypeList");
  }
}
