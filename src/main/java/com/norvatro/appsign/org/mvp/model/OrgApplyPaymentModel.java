/*
 * Retrieves payment data for an organisation and user over a date range through
 * OrgApi.applyPayment, returning an OrgQueryPaymentBean.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import app.org.api2.PaymentApi;

import app.RxTransformers;
import io.reactivex.rxjava3.core.Flowable;

public class OrgApplyPaymentModel extends BaseModel implements PaymentApi {
    /**
     * The beginDate and endDate values are passed as plain Strings with no parsing or range check
     * here. Their format, and whether begin comes before end, are left to the caller and the
     * server.
     */
    @Override
    public Flowable<OrgQueryPaymentBean> loadPaymentRecords(String orgId, String appUserId, String beginDate, String endDate) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .applyPayment(orgId,appUserId,beginDate,endDate)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
