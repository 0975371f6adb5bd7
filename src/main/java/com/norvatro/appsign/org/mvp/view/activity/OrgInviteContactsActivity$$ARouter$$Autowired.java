/*
 * Fills the activity's orgId from the launching Intent's "orgId" extra. The field keeps its
 * current value when there are no extras or no such key.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class OrgInviteContactsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The serialization service is looked up again on each inject call.
        serializationService = Router.getInstance().navigation(SerializationService.class);
        OrgInviteContactsActivity substitute = (OrgInviteContactsActivity)target;
        substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId :substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    }
}
