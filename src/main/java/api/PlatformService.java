package api;

import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner platforms to choose from.
 */
public interface PlatformService {

    /**
     * 查询平台列表
     *
     * @param onlineStatus 上线状态
     * @param platformName 平台名称（模糊查询）
     */
    @FormUrlEncoded
    @POST("demo-backend/platform/listPlatform")
    Flowable<ZTBHttpResult<List<PlatformInfoBean>>> queryPlatforms(@Field("onlineStatus") String onlineStatus,
                                                                   @Field("platformName") String platformName);

    /**
     * 查询可购买证书的平台列表，已购买的平台标记为 isBuyed
     *
     * @param orgId        机构ID，个人为 -1
     * @param platformName 平台名称（模糊查询）
     * @param caType       证书类型：00 个人，01 机构
     */
    @FormUrlEncoded
    @POST("demo-backend/platform/listPlatformForBuy")
    Flowable<ZTBHttpResult<List<PlatformInfoBean>>> queryPlatformList(@Field("orgId") String orgId,
                                                                      @Field("platformName") String platformName,
                                                                      @Field("caType") String caType);
}
