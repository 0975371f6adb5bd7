package api;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Requests a mini program makes through the app on the user's behalf.
 */
public interface MiniProgramApiService {

    /**
     * 获取用户授权码，小程序凭授权码向服务端换取用户信息
     *
     * @param authSceneType 授权场景：personInfo 实名信息，telephoneInfo 手机号
     * @param serviceId     应用ID
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appCenter/getAuthCode")
    Flowable<ZTBHttpResult<AuthCodeBean>> getAuthCode(@Field("authSceneType") String authSceneType,
                                                      @Field("serviceId") String serviceId);
}
