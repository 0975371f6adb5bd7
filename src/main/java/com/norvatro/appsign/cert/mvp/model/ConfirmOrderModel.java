/*
 * Builds the two network requests behind order confirmation: creating a payment order for a
 * certificate price package, and querying the result of a payment. Each method gets the CertApi
 * service from the ZTBHttpClient singleton and passes its arguments to the endpoint. It then
 * composes RxTransformers.ioToMainScheduler and handleResultData, in that order, so the returned
 * Flowable emits the bean type the presenter expects. Nothing is subscribed here; a request runs
 * only when the presenter subscribes.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import app.cert.api.CertApi;

import contract.ConfirmOrderModelContract;

public class ConfirmOrderModel extends BaseModel implements ConfirmOrderModelContract {
    /**
     * 创建订单
     *
     * @param priceConfigId 购买服务配置id
     * @param platformCode  平台编码
     * @param sealType      00-个人,01-企业
     * @param agentOrgId    组织id
     * @param payType       支付方式  微信、支付宝
     * @param payAmt        支付金额
     * @param invoiceIsPay  是否开票 00-不开票，01:开票
     * @param invoiceTitle  开票抬头信息
     */
    @Override
    public Flowable<PayOrderBean> createPayOrder(String priceConfigId,
                                            String platformCode,
                                            String sealType,
                                            String agentOrgId,
                                            String payType,
                                            String buyQuantity,
                                            String payAmt,
                                            String invoiceIsPay,
                                            InvoiceTitleListBean invoiceTitle) {

        // invoiceTitle must not be null, because every one of its getters is read here; a null
        // bean throws before any request is built. The invoice fields are sent even when
        // invoiceIsPay is "00". The fixed "1" and "" fill the sixth and eighth endpoint arguments,
        // whose meaning is set by CertApi.
        return ZTBHttpClient.getInstance().getApiService(CertApi.class)
                .createCaPayOrder(priceConfigId, platformCode, sealType, agentOrgId, payType, "1",
                        buyQuantity, "", payAmt, invoiceIsPay, invoiceTitle.getInvoiceType(), invoiceTitle.getInvoiceTitle(),
                        invoiceTitle.getTaxNumber(), invoiceTitle.getAddress(), invoiceTitle.getTelephoneNum(),
                        invoiceTitle.getBankName(), invoiceTitle.getBankAccount(), invoiceTitle.getEmail(),
                        invoiceTitle.getInvoiceLine(), invoiceTitle.getReceivePhone())
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * 查询支付结果
     */
    @Override
    public Flowable<PayResultBean> getPayResult(String orderId) {
        // orderId goes through unchanged. In this flow it is the baseOrderInfo string that a
        // payment listener reports when the outcome is unknown.
        return ZTBHttpClient.getInstance().getApiService(CertApi.class)
                .getPaymentResults(orderId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
