package app.ui.contract;

import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import base.BaseLoadingView;

public interface AccountBindingView extends BaseLoadingView {
    /**
     * The logout and binding callbacks carry no payload.
     */
    void showBoundAccounts(List<ThirdAccountBean> accounts);
    void onBindingChanged();
    void onLogoutSuccess();
    /**
     * The list's error state (the loading page's error view).
     */
    void showError(String errorMsg);
}
