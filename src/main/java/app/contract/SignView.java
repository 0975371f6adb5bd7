/*
 * Callbacks a signing screen implements so a caller can push tips, toasts, errors, organization
 * info and SMS data to it, and control loading, content display and closing.
 */
package app.contract;

import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.bean.SmsBean;

import base.BaseLoadingView;

public interface SignView extends BaseLoadingView {
    void showTip(String tip);

    void showToast(String content);

    void showError(String error);

    void showOrgInfo(OrgEIdBean.OrgInfo orgEidBean);

    void showSms(SmsBean smsBean);

    void dismissLoading();

    void finishPage();

    void showContent();
}
