/*
 * Copies the fromHome value from the fragment's arguments bundle into its field when ARouter
 * injects it, keeping the field's current value if the key is absent.
 */
package com.norvatro.appsign.org.mvp.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrgListFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrgListFragment substitute = (OrgListFragment) target;
        substitute.fromHome = substitute.getArguments().getBoolean("fromHome", substitute.fromHome);
    }
}
