/*
 * Common fluent contract for payment clients: setters return the client for chaining and must be
 * called before startPayment launches the payment.
 */
package com.norvatro.appsign.payment;

import android.app.Activity;

public interface ZTBPaymentClient {

    ZTBPaymentClient setOrderInfo(String orderInfo);

    ZTBPaymentClient setOrderNo(String orderNo);

    /**
     * 设置支付结果回调
     */
    ZTBPaymentClient setPaymentResultListener(PaymentResultListener listener);

    /**
     * 开始支付
     */
    void startPayment(Activity activity);
}
