package app.ui.contract;

import com.norvatro.appsign.common.contract.UserInfo;

import api.ApiObservable;
import base.BaseApi;

/**
 * One request with no arguments, returning a UserInfo.
 */
public interface UserInfoApi extends BaseApi {
    ApiObservable<UserInfo> fetchUserInfo();
}
