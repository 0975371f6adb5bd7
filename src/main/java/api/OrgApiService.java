package api;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Invites to the organisation.
 */
public interface OrgApiService {

    /**
     * 短信邀请成员加入机构
     *
     * @param phone 被邀请人手机号
     * @param orgId 机构ID
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgQr/sendSmsInvite")
    Flowable<ZTBHttpResult<ZTBHttpResult>> sendSmsInvite(@Field("phone") String phone, @Field("orgId") String orgId);
}
