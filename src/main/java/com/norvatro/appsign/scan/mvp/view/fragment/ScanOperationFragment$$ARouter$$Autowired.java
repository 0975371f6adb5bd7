/*
 * Copies routing arguments into the fragment's autowired fields when ARouter injects it.
 */
package com.norvatro.appsign.scan.mvp.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import router.Router;

public class ScanOperationFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = Router.getInstance().navigation(SerializationService.class);
        ScanOperationFragment substitute = (ScanOperationFragment)target;
        // If the "isOrg" key is absent, the field's current value is kept as the default;
        // getArguments returning null would throw here.
        substitute.isOrg = substitute.getArguments().getBoolean("isOrg", substitute.isOrg);
        // A missing "orgInfo" key leaves orgInfo null, which the fragment treats as no preselected
        // organisation.
        substitute.orgInfo = (OrgInfoBean) substitute.getArguments().getSerializable("orgInfo");
    }
}
