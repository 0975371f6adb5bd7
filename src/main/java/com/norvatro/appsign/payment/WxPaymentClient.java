/*
 * Sends a WeChat Pay request built from a JSON order, then maps the WeChat response to the
 * PaymentResultListener. Because one instance is shared, onPaymentComplete uses the listener and
 * order number set for the latest payment when it receives a BaseResp. So the setters must run
 * before startPayment, and the response must be handed to this same instance. startPayment only
 * sends the request, and the outcome arrives later through onPaymentComplete.
 */
package com.norvatro.appsign.payment;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import json.JsonUtil;

public class WxPaymentClient implements ZTBPaymentClient {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile WxPaymentClient instance = null;
    // 支付回调
    private PaymentResultListener listener;
    private String orderInfo;
    private String orderNo;

    private WxPaymentClient() {
    }

    public static WxPaymentClient getInstance() {
        if (instance == null) {
            synchronized (WxPaymentClient.class) {
                if (instance == null) {
                    instance = new WxPaymentClient();
                }
            }
        }
        return instance;
    }

    public void onPaymentComplete(BaseResp resp) {
        if (null == listener) {
            return;
        }
        // 支付结果: 0 成功 ; -1 支付失败; -2 支付已取消
        if (resp.errCode == 0) {        //  成功
            listener.onSuccess(orderNo);
        } else if (resp.errCode == -2) {// 支付取消
            listener.onFailed(orderNo, "支付已取消");
        } else if (resp.errCode == -1) {// 支付失败
            listener.onFailed(orderNo, "支付失败");
        } else {
            // Any errCode other than 0, -1 or -2 is reported as unknown.
            listener.onUnKnow(orderNo);
        }
    }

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
    public void startPayment(Activity activity) {
        // The app id is read from the WX_APP_ID manifest meta-data. A missing bundle, a missing
        // key or a failed lookup leaves it empty, and the payment then fails at once through the
        // listener.
        String appId = "";
        try {
            ApplicationInfo information = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = information.metaData;
            if (null != metaData) {
                appId = metaData.getString("WX_APP_ID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(appId)) {
            if (null != listener) {
                listener.onFailed(orderNo, "支付失败，微信appId不存在");
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        // When fromJson returns null, no request is sent and no listener method runs.
        WechatReqEntity wechatReqEntity = new JsonUtil().fromJson(orderInfo, WechatReqEntity.class);
        if (null != wechatReqEntity) {
            PayReq req = new PayReq();
            req.appId = appId;
            req.nonceStr = wechatReqEntity.noncestr;
            req.partnerId = wechatReqEntity.partnerid;
            req.prepayId = wechatReqEntity.prepayid;
            req.timeStamp = wechatReqEntity.timestamp;
            // This is the fixed package value that WeChat app payments use; every other field is
            // copied as-is from the parsed order.
            req.packageValue = "Sign=WXPay";
            req.sign = wechatReqEntity.sign;
            api.registerApp(appId);
            api.sendReq(req);
        }
    }
}
