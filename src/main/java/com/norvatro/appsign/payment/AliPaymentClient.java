/*
 * Runs an Alipay app payment and reports the outcome to a PaymentResultListener. startPayment
 * calls the blocking PayTask.payV2 on a new thread and posts the result map to mHandler. mHandler
 * turns its resultStatus into onSuccess, onUnKnow or onFailed for the stored order number. The
 * setters must run before startPayment, because the worker thread and the handler read orderInfo,
 * orderNo and listener when they fire.
 */
package com.norvatro.appsign.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPaymentClient implements ZTBPaymentClient {

    private static final int SDK_PAY_FLAG = 1;
    private String orderInfo;
    private String orderNo;
    private PaymentResultListener listener;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult result = new AlipayResult((Map<String, String>) msg.obj);
                    String resultStatus = result.getResultStatus();
                    // resultStatus 为“9000”则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            listener.onSuccess(orderNo);
                            break;
                        case "8000":
                            listener.onUnKnow(orderNo);
                            break;
                        case "6004":
                            listener.onUnKnow(orderNo);
                            break;
                        // Only 6001 passes the SDK memo to onFailed; every unlisted status gets a
                        // fixed message instead, while 8000 and 6004 share onUnKnow above.
                        case "6001":
                            listener.onFailed(orderNo, result.getMemo());
                            break;
                        default:
                            //其他值判断为支付失败
                            listener.onFailed(orderNo, "支付失败");
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public ZTBPaymentClient setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
        return this;
    }

    @Override
    public ZTBPaymentClient setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public ZTBPaymentClient setPaymentResultListener(PaymentResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void startPayment(Activity context) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // This blocks until the payment flow returns, which is why it runs on its own
                // thread rather than the caller's.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
