/*
 * Fills PayPlatformSelectActivity's @Autowired fields from its launching Intent when ARouter calls
 * inject, so the target must be that activity. orgId takes the "orgId" string extra and keeps its
 * current value when there are no extras or the key is absent. selectedPlatform takes the
 * serializable "platform" extra, which is null if not supplied.
 */
package com.norvatro.appsign.platform.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.PlatformInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class PayPlatformSelectActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PayPlatformSelectActivity substitute = (PayPlatformSelectActivity) target;
        substitute.orgId= substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
        substitute.selectedPlatform = (PlatformInfoBean) substitute.getIntent().getSerializableExtra("platform");
    }
}
