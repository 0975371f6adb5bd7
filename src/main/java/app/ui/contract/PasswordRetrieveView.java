/*
 * Loading view receiving one AccountRetrieveBean, the same bean type that AccountRetrieveView
 * uses.
 */
package app.ui.contract;

import com.norvatro.appsign.user.bean.AccountRetrieveBean;

import base.BaseLoadingView;

public interface PasswordRetrieveView extends BaseLoadingView {
    void showPasswordRetrieve(AccountRetrieveBean bean);
}
