/*
 * Loading view with one callback, sendSms, which receives an SmsBean.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.SmsBean;

import base.BaseLoadingView;

public interface SmsSendView extends BaseLoadingView {
    void sendSms(SmsBean sms);
}
