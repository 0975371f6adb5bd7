package app.ui.contract;

import com.norvatro.appsign.common.contract.UserInfo;

import base.BaseLoadingView;

public interface ProfileUpdateView extends BaseLoadingView {
    /**
     * Handed the UserInfo as it stands after the update call.
     */
    void onUserInfoUpdated(UserInfo userInfo);
    /**
     * The page's error state (the loading page's error view).
     */
    void showError(String errorMsg);
}
