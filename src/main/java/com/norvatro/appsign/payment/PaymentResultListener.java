package com.norvatro.appsign.payment;

/**
 * 支付回调
 */
public interface PaymentResultListener {

    /**
     * 支付成功
     */
    void onSuccess(String orderNo);

    /**
     * 支付失败
     */
    void onFailed(String orderNo, String msg);

    /**
     * 未知支付情况
     */
    void onUnKnow(String orderNo);
}
