/*
 * View contract with one callback that receives the SMS request result.
 */
package app.cert.api2;

import com.norvatro.appsign.common.bean.SmsBean;

import base.BaseLoadingView;

public interface SmsCodeView extends BaseLoadingView {
    void showSmsCode(SmsBean smsBean);
}
