/*
 * Loading view for profile editing, with callbacks for the current UserInfo, a CommonBean edit
 * result, and an SmsBean from sending a code.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.contract.UserInfo;

import base.BaseLoadingView;

public interface ProfileEditView extends BaseLoadingView {
    void showProfileUserInfo(UserInfo userInfo);
    void showProfileEditResult(CommonBean commonBean);
    void showProfileSms(SmsBean sms);
}
