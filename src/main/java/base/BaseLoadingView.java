package base;

import android.app.Activity;

/**
 * The view side of every screen: the init hooks that ZTBBaseActivity runs in onCreate and the
 * loading, message and dialog calls that presenters make on their view.
 */
public interface BaseLoadingView {

    void initContract();

    void initView();

    void initListener();

    void initData();

    void showLoading();

    void showLoading(String content);

    void hideLoading();

    void showMessage(String message);

    void showErrorConfirmDialog(String tips);

    void showTips(String strTitle);

    void showTips(String strTitle, String strContent);

    Activity getActivity();
}
