/*
 * Fills ScanSelectIdentityActivity.qrCodeActionBean from the launching intent's serializable extra
 * "qrCodeInfo". The inject step must run before the activity reads that field in getTitleText,
 * initData or onBackPressed.
 */
package com.norvatro.appsign.scan.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvatro.appsign.scan.bean.QrCodeActionBean;

import router.Router;

public class ScanSelectIdentityActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = Router.getInstance().getService(SerializationService.class);
        ScanSelectIdentityActivity substitute = (ScanSelectIdentityActivity) target;

        // An intent without "qrCodeInfo" leaves the field null; an extra of another type makes the
        // cast throw ClassCastException.
        substitute.qrCodeActionBean = (QrCodeActionBean) substitute.getIntent().getSerializableExtra("qrCodeInfo");
    }
}
