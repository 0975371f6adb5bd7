/*
 * Holds the WeChat Pay request fields parsed from the orderInfo JSON in WxPaymentClient.
 */
package com.norvatro.appsign.payment;

public class WechatReqEntity {

    public String partnerid; // 微信支付商户号
    public String noncestr;
    public String timestamp;
    public String prepayid;
    public String sign;     // 微信包签名
    public String recordno;
}
