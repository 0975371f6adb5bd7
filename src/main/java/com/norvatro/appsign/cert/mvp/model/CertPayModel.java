/*
 * Gathers ten order-related requests behind CertOrderApi, each forwarding its arguments to one
 * CertApi endpoint: price groups, price lists, available certificates, CA times availability,
 * certificate protocol, member handling, pay amount calculation, CA pay order creation, payment
 * results and platform member status. Every method composes ioToMainScheduler and then a result
 * transformer. fetchPriceTypes uses handleHttpResult and keeps the ZTBHttpResult wrapper, while
 * the other nine use handleResultData and emit the bean alone. The class holds no fields, so any
 * order between calls comes only from values the caller passes in, such as orderNo.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.cert.bean.CalculateAmountBean;
import com.norvatro.appsign.cert.bean.CertCaBean;
import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.cert.bean.PlatformStatusBean;
import com.norvatro.appsign.cert.bean.PriceListBean;
import com.norvatro.appsign.cert.bean.PriceTypeBean;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import app.cert.api.CertApi;

import app.cert.api2.CertOrderApi;

public class CertPayModel extends BaseModel implements CertOrderApi {
    public CertPayModel() {
    }

    /**
     * Keeps the ZTBHttpResult wrapper around the PriceTypeBean list, so callers take the list out
     * of it instead of receiving it bare.
     */
    @Override
    public Flowable<ZTBHttpResult<List<PriceTypeBean>>> fetchPriceTypes(String caDurationType, String priceType) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .listPriceGroups(caDurationType,priceType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleHttpResult());
    }

    /**
     * Forwards platformCode, payer and useStatus to listAvailableCert in that order and emits the
     * CertCaBean list.
     */
    @Override
    public Flowable<List<CertCaBean>> fetchCertCas(String platformCode, String payer, String useStatus) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .listAvailableCert(platformCode, payer,useStatus)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * The request sent is getAccountCaTimesAvailable, with orderNo, priceModeType, payType and
     * payAmount in that order. The answer is a CommonBean.
     */
    @Override
    public Flowable<CommonBean> submitPayment(String orderNo, String priceModeType, String payType, String payAmount) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .getAccountCaTimesAvailable(orderNo, priceModeType, payType, payAmount)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Sends getCertProtocol the same four arguments that CertAuthWebModel.submitOrder sends to
     * agreeProtocol, and emits a PayResultBean.
     */
    @Override
    public Flowable<PayResultBean> payOrder(String isPersonalAuth, String orderId, String platformCode, String certCode) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .getCertProtocol(isPersonalAuth, orderId, platformCode, certCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Forwards orderNo, payer and orderIdArr to memberHandleCert. orderIdArr goes as a single
     * String, so any joining of several ids must happen before this call.
     */
    @Override
    public Flowable<CommonBean> submitInvoiceInfo(String orderNo, String payer, String orderIdArr) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .memberHandleCert(orderNo, payer, orderIdArr)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Sends the four values to calculatePayAmount and emits a CalculateAmountBean, whose amounts
     * and times are still Strings.
     */
    @Override
    public Flowable<CalculateAmountBean> calculateAmount(String caAvailableTimes, String orderNo, String payer, String serviceMode) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .calculatePayAmount(caAvailableTimes, orderNo, payer, serviceMode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Flattens the invoice details into separate request arguments and inserts the fixed "1"
     * between isActivity and payTerm. The order of all twenty arguments must match
     * createCaPayOrder exactly, because swapping two same-typed values still compiles.
     */
    @Override
    public Flowable<PayOrderBean> createPayOrder(String certCode, String certLogo, String certName,
                                                      String isDiscount,String isActivity, String payTerm,
                                                      String payer, String payType, String platformCode,
                                                      InvoiceTitleListBean baseRequest) {
        // baseRequest is dereferenced while the arguments are built. A null baseRequest therefore
        // throws NullPointerException here, before any Flowable is returned.
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .createCaPayOrder(certCode, certLogo, certName, isDiscount, isActivity, "1", payTerm,
                        payer, payType, platformCode, baseRequest.getInvoiceType(), baseRequest.getInvoiceTitle(),
                        baseRequest.getTaxNumber(), baseRequest.getAddress(), baseRequest.getTelephoneNum(), baseRequest.getBankName(),
                        baseRequest.getBankAccount(), baseRequest.getEmail(), baseRequest.getInvoiceLine(), baseRequest.getReceivePhone())
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Looks up the result for orderNo via getPaymentResults and emits the same PayResultBean type
     * as payOrder.
     */
    @Override
    public Flowable<PayResultBean> queryPaymentResult(String orderNo) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .getPaymentResults(orderNo)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Forwards platformCode, payer and priceType to listCaPrice and emits the PriceListBean list.
     */
    @Override
    public Flowable<List<PriceListBean>> fetchPriceList(String platformCode, String payer, String priceType) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .listCaPrice(platformCode, payer, priceType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Sends orderNo and payType to getPlatformMemberStatus and emits a PlatformStatusBean.
     */
    @Override
    public Flowable<PlatformStatusBean> fetchPlatformStatus(String orderNo, String payType) {
        return ZTBHttpClient.getInstance()
                .getApiService(CertApi.class)
                .getPlatformMemberStatus(orderNo, payType)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

}
