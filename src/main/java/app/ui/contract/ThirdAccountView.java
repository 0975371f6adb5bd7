package app.ui.contract;

import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * Extends BaseLoadingView rather than BaseLoadingView, unlike most views in this package.
 */
public interface ThirdAccountView extends BaseLoadingView {
    void showThirdAccounts(List<ThirdAccountBean> accounts);
    /**
     * The list's error state (the loading page's error view).
     */
    void showError(String errorMsg);
}
