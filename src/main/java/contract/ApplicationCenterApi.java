package contract;

import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app centre: the services (mini programs, web pages) the user can open.
 */
public interface ApplicationCenterApi {

    /**
     * 查询应用中心的应用列表
     *
     * @param onLine    上线状态，"1" 为已上线
     * @param useStatus 启用状态，"01" 为启用
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appCenter/listApplication")
    Flowable<ZTBHttpResult<ApplicationCenterBean>> queryApplications(@Field("onLine") String onLine,
                                                                     @Field("useStatus") String useStatus);
}
