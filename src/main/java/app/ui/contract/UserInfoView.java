/*
 * Loading view with one callback that receives a UserInfo to show.
 */
package app.ui.contract;

import com.norvatro.appsign.common.contract.UserInfo;

import base.BaseLoadingView;

public interface UserInfoView extends BaseLoadingView {
    void showUserInfo(UserInfo userInfo);
}
