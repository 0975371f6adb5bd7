/*
 * Factory for payment clients: each aliPay call returns a new client, while wxPay returns the
 * shared WeChat singleton.
 */
package com.norvatro.appsign.payment;

/**
 * 支付功能
 */
public class ZTBPayment {

    public static AliPaymentClient aliPay() {
        return new AliPaymentClient();
    }

    public static WxPaymentClient wxPay() {
        return WxPaymentClient.getInstance();
    }

    public static void init() {

    }
}
