/*
 * Fills a FaceVerifyActivity's routed fields from its launch Intent when inject is given that
 * activity; any other target fails the cast.
 */
package com.norvatro.appsign.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.UserInfo;

import router.Router;

public class FaceVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    FaceVerifyActivity substitute = (FaceVerifyActivity) target;
    // No fallback here: an absent userInfo extra leaves the field null.
    substitute.userInfo = (UserInfo) substitute.getIntent().getSerializableExtra("userInfo");
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    // Each String field keeps its current value when the Intent has no extras bundle at all or the
    // bundle lacks that key; only fromType is read through getIntExtra.
    substitute.faceType = substitute.getIntent().getExtras() == null ? substitute.faceType : substitute.getIntent().getExtras().getString("faceType", substitute.faceType);
    substitute.realName = substitute.getIntent().getExtras() == null ? substitute.realName : substitute.getIntent().getExtras().getString("realName", substitute.realName);
    substitute.idNumber = substitute.getIntent().getExtras() == null ? substitute.idNumber : substitute.getIntent().getExtras().getString("idNumber", substitute.idNumber);
    substitute.modifyId = substitute.getIntent().getExtras() == null ? substitute.modifyId : substitute.getIntent().getExtras().getString("modifyId", substitute.modifyId);
  }
}
