package api;

import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Personal seals: the list, history, types, making and deleting one.
 */
public interface ApiService {

    /**
     * 个人印章列表
     */
    @POST("ztb-appserver/personSeal/sealList")
    Flowable<ZTBHttpResult<List<SealInfoBean>>> querySealList();

    /**
     * 个人印章历史记录
     */
    @FormUrlEncoded
    @POST("ztb-appserver/personSeal/sealHistory")
    Flowable<ZTBHttpResult<List<SealInfoBean>>> querySealHistory(@Field("sealType") String sealType, @Field("current") int current,
                                                                  @Field("size") int size);

    /**
     * 删除个人印章
     */
    @FormUrlEncoded
    @POST("ztb-appserver/personSeal/deleteSeal")
    Flowable<ZTBHttpResult<Object>> deleteSeal(@Field("sealId") String sealId);

    /**
     * 个人印章类型
     */
    @FormUrlEncoded
    @POST("ztb-appserver/personSeal/sealTypeList")
    Flowable<ZTBHttpResult<List<SealTypeBean>>> querySealTypes(@Field("sealClass") String sealClass, @Field("orgId") String orgId);

    /**
     * 该类型个人印章是否已制作
     */
    @FormUrlEncoded
    @POST("ztb-appserver/personSeal/querySealMade")
    Flowable<ZTBHttpResult<OrgSealMadeBean>> queryOrgSealMade(@Field("sealType") String sealType);

    /**
     * 制作个人印章
     */
    @FormUrlEncoded
    @POST("ztb-appserver/personSeal/makePersonSeal")
    Flowable<ZTBHttpResult<Object>> applySeal(@Field("fileId") String fileId, @Field("makeType") String makeType,
                                              @Field("sealType") String sealType);
}
