/*
 * Declares two member calls, each carrying an authorization value: fetch one member's
 * OrgMemberInfoBean by user id, and remove a member, answered with ZTBHttpResult.
 */
package app.org.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

public interface OrgMemberApi extends BaseApi {

    Flowable<OrgMemberInfoBean> queryMemberInfo(String queryUserId, String authorization);

    /**
     * 退出/移除用户
     */
    Flowable<ZTBHttpResult> removeMember(String leaveUserId, String authorization);

}
