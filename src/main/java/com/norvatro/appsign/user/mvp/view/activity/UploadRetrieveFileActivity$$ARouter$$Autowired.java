/*
 * Fills UploadRetrieveFileActivity's modifyId, identityType, identityTypeValue and realName from
 * string extras of the intent that launched it. Each field keeps its current value when the intent
 * carries no extras bundle or the key is missing.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class UploadRetrieveFileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    UploadRetrieveFileActivity substitute = (UploadRetrieveFileActivity)target;
    // The null check guards against an absent extras bundle; the default argument to getString
    // covers a missing key.
    substitute.modifyId = substitute.getIntent().getExtras() == null ? substitute.modifyId : substitute.getIntent().getExtras().getString("modifyId", substitute.modifyId);
    substitute.identityType = substitute.getIntent().getExtras() == null ? substitute.identityType : substitute.getIntent().getExtras().getString("identityType", substitute.identityType);
    substitute.identityTypeValue = substitute.getIntent().getExtras() == null ? substitute.identityTypeValue : substitute.getIntent().getExtras().getString("identityTypeValue", substitute.identityTypeValue);
    substitute.realName = substitute.getIntent().getExtras() == null ? substitute.realName : substitute.getIntent().getExtras().getString("realName", substitute.realName);
  }
}
