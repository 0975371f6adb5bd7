/*
 * Loading view with one callback that receives a UserInfo for display.
 */
package app.ui.contract;

import com.norvatro.appsign.common.contract.UserInfo;

import base.BaseLoadingView;

public interface ProfileView extends BaseLoadingView {
    void showUserProfile(UserInfo userInfo);
}
