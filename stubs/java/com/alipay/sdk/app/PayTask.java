/* Stand-in for the not-served Alipay payment SDK (com.alipay.sdk.app): only the members this app calls. */
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay payment. The user pays in the Alipay app, which is not here, so every payment answers
 * "6001" (the user left without paying) unless a test sets another resultStatus, such as "9000"
 * for paid, with {@link #setResultStatus}.
 */
public class PayTask {
    public static final String STATUS_PAID = "9000";
    public static final String STATUS_CANCELLED = "6001";

    private static volatile String resultStatus = STATUS_CANCELLED;
    private static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public static void reset() {
        resultStatus = STATUS_CANCELLED;
        lastOrderInfo = null;
    }

    /** Pays the signed order string; returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrderInfo = orderInfo;
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        if (STATUS_PAID.equals(status)) {
            result.put("result", paidResult(orderInfo));
            result.put("memo", "");
        } else {
            result.put("result", "");
            result.put("memo", STATUS_CANCELLED.equals(status) ? "用户中途取消" : "支付未完成");
        }
        return result;
    }

    /** The trade response of a paid order, naming the order number and amount from the order. */
    private static String paidResult(String orderInfo) {
        String decoded = orderInfo == null ? "" : orderInfo;
        try {
            decoded = URLDecoder.decode(decoded, "UTF-8");
        } catch (Exception ignored) {
            // keep the text as it is
        }
        try {
            JSONObject response = new JSONObject();
            response.put("code", "10000");
            response.put("msg", "Success");
            response.put("out_trade_no", field(decoded, "out_trade_no"));
            response.put("total_amount", field(decoded, "total_amount"));
            return new JSONObject().put("alipay_trade_app_pay_response", response).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String field(String text, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(text);
        return m.find() ? m.group(1) : "";
    }
}
