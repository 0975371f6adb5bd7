/*
 * Carries the reply of CertPayModel.createPayOrder as four Strings: a trade number, an order body
 * and two free-purchase fields, each with plain accessors.
 */
package com.norvatro.appsign.cert.bean;

public class PayOrderBean {

    private String outTradeNo;
    private String orderBody;
    /**
     * freeBuy is a String, not a boolean, so checking it means comparing text and handling null.
     */
    private String freeBuy;
    private String freeTips;

    public String getFreeBuy() {
        return freeBuy;
    }

    public String getFreeTips() {
        return freeTips;
    }

    public String getOrderBody() {
        return orderBody;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setFreeBuy(String freeBuy) {
        this.freeBuy = freeBuy;
    }

    public void setFreeTips(String freeTips) {
        this.freeTips = freeTips;
    }

    public void setOrderBody(String orderBody) {
        this.orderBody = orderBody;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
