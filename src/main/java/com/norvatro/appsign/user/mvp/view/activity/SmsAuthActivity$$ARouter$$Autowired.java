/*
 * ARouter injector for SmsAuthActivity. inject casts the target and fills its package-visible
 * userInfo field from the serializable intent extra "userInfo". It also fetches the
 * SerializationService from the router.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.UserInfo;

import router.Router;

public class SmsAuthActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = Router.getInstance().navigation(SerializationService.class);
        SmsAuthActivity substitute = (SmsAuthActivity) target;
        substitute.userInfo = (UserInfo) substitute.getIntent().getSerializableExtra("userInfo");
    }
}
