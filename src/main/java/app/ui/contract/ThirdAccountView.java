package app.ui.contract;

import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import base.BaseView;

/**
 * Extends BaseView rather than BaseLoadingView, unlike most views in this package.
 */
public interface ThirdAccountView extends BaseView {
    void showThirdAccounts(List<ThirdAccountBean> accounts);
}
