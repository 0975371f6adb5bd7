/*
 * Declares one call that takes no arguments and yields a UserInfo stream.
 */
package app.ui.contract;

import com.norvatro.appsign.common.contract.UserInfo;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface UserInfoApi extends BaseApi {
    Flowable<UserInfo> fetchUserInfo();
}
