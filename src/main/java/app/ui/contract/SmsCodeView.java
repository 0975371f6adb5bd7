/*
 * Loading view that receives an SmsBean, separate CommonBean results for save and for update, and
 * a plain message string.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.SmsBean;

import base.BaseLoadingView;

public interface SmsCodeView extends BaseLoadingView {
    void showSmsCode(SmsBean sms);
    void showSaveCommon(CommonBean commonBean);
    void showUpdateCommon(CommonBean commonBean);
    void showSmsMessage(String message);
}
