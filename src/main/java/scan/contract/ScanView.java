/*
 * Callbacks through which scan-flow results reach the screen: toasts, messages, notices and
 * errors, the SMS code, verify result, confirmation data, identity list and user name, scan
 * success, and a wrong-password message with dismissal of the password dialog.
 */
package scan.contract;

import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.scan.bean.ScanConfirmBean;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;

import java.util.List;

import base.BaseLoadingView;

public interface ScanView extends BaseLoadingView {

    void showToast(String message);

    void showSmsCode(SmsBean smsBean);

    void showVerifyResult(String result);

    void showScanConfirm(ScanConfirmBean scanConfirmBean);

    void showMessage(String message);

    void showIdentityList(List<ScanIdentityListBean> list);

    void showUserName(String userName);

    void onScanSuccess();

    void showNotice(String notice);

    void showPasswordWrong(String message);

    void dismissPasswordDialog();

    void showError(String message);

}
