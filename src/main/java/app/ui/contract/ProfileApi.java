/*
 * Declares a profile update that takes a whole UserInfo along with nickname, birthday, orderId and
 * orderSn strings, and yields a CommonBean.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.contract.UserInfo;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface ProfileApi extends BaseApi {
    Flowable<CommonBean> updateProfile(UserInfo userInfo, String nickname, String birthday, String orderId, String orderSn);
}
