/*
 * SMS view contract that splits the flow into a sending state, a result, an error text and a plain
 * message.
 */
package app.cert.api2;

import com.norvatro.appsign.common.bean.SmsBean;

import base.BaseLoadingView;

public interface SmsCodeView2 extends BaseLoadingView {

    void showSmsSending();

    void showSmsResult(SmsBean smsBean);

    void showSmsError(String error);

    void showSmsMessage(String msg);
}
