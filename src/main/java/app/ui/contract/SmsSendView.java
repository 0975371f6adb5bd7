package app.ui.contract;

import com.norvatro.appsign.common.bean.SmsBean;

import base.BaseView;

public interface SmsSendView extends BaseView {
    /**
     * sendSms is a callback to the view, handed an SmsBean.
     */
    void sendSms(SmsBean sms);
}
