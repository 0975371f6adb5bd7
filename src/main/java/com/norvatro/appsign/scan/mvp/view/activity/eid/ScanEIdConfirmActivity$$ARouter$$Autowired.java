/*
 * Generated Router injector that fills the confirm page's public fields from the intent that
 * launched it: the QR action from the "qrCodeInfo" extra and the chosen identity from the
 * "identity" extra.
 */
package com.norvatro.appsign.scan.mvp.view.activity.eid;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.scan.bean.QrCodeActionBean;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;

import router.Router;

public class ScanEIdConfirmActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = Router.getInstance().navigation(SerializationService.class);
        // com.norvatro.appsign.scan.mvp.view.activity.eid.ScanEIdConfirmActivity
        ScanEIdConfirmActivity substitute = (ScanEIdConfirmActivity) target;

        // If an extra is absent, the field is left null; an extra of another type fails the cast
        // with ClassCastException.
        substitute.qrCodeAction =
            (QrCodeActionBean) substitute.getIntent().getSerializableExtra("qrCodeInfo");

        substitute.identityList =
            (ScanIdentityListBean) substitute.getIntent().getSerializableExtra("identity");
    }
}
