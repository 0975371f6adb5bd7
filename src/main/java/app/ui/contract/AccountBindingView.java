package app.ui.contract;

import com.norvatro.appsign.user.bean.ThirdAccountBean;

import java.util.List;

import base.BaseView;

public interface AccountBindingView extends BaseView {
    /**
     * The unbind and bind callbacks carry no payload.
     */
    void showBoundAccounts(List<ThirdAccountBean> accounts);
    void onUnbindSuccess();
    void onBindSuccess();
}
