/*
 * Registers at router path /cert/service as the certificate module's certificate service; its init
 * does nothing.
 */
package com.norvatro.appsign.cert.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.service.ICertService;

@Route(name = "证书信息服务", path = "/cert/service")
public class ICertServiceImpl implements ICertService {
    @Override
    public void init(Context context) {

    }
}
