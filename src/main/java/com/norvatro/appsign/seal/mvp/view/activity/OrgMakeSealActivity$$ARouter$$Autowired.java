/*
 * Fills the activity's orgInfo field from the intent that started it. inject casts the target to
 * OrgMakeSealActivity and reads the serializable extra stored under the "orgInfo" key, so the
 * field is null when the caller supplied no such extra.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgMakeSealActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = Router.getInstance().navigation(SerializationService.class);
        OrgMakeSealActivity substitute = (OrgMakeSealActivity)target;
        // The "orgInfo" key must match the key callers pass to withSerializable, which is also the
        // key this activity uses when it forwards orgInfo to the authorization screens.
        substitute.orgInfo = (com.norvatro.appsign.common.contract.OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    }
}
