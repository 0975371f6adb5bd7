package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.contract.UserInfo;

import api.ApiObservable;
import base.BaseApi;

public interface ProfileApi extends BaseApi {
    /**
     * Takes a UserInfo plus four separate String fields alongside it.
     */
    ApiObservable<CommonBean> updateProfile(UserInfo userInfo, String nickname, String birthday, String orderId, String orderSn);
}
