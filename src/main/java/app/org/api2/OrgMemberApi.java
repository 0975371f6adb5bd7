package app.org.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;

import reactive.ApiObservable;

import mvp.BaseApi;

public interface OrgMemberApi extends BaseApi {

    /**
     * Member lookup by user id; authorization is passed in on each call.
     */
    ApiObservable<OrgMemberInfoBean> queryMemberInfo(String queryUserId, String authorization);

    /**
     * 退出/移除用户
     */
    ApiObservable<ZTBHttpResult> removeMember(String leaveUserId, String authorization);

}
