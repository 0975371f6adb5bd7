package app.ui.contract;

import com.norvatro.appsign.common.contract.UserInfo;

import base.BaseView;

public interface ProfileUpdateView extends BaseView {
    /**
     * Handed the UserInfo as it stands after the update call.
     */
    void onUserInfoUpdated(UserInfo userInfo);
}
