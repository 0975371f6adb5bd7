/*
 * View contract with a single callback that receives a payment result to display.
 */
package app.cert.api2;

import com.norvatro.appsign.cert.bean.PayResultBean;

import base.BaseLoadingView;

public interface PayResultView extends BaseLoadingView {
    /**
     * 显示支付结果
     */
    void showPayResult(PayResultBean result);
}
