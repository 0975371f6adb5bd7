package api;

import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.seal.bean.OrgSealListMsgBean;
import com.norvatro.appsign.seal.bean.OrgSealMadeBean;
import com.norvatro.appsign.seal.bean.SealDetailBean;
import com.norvatro.appsign.seal.bean.SealOCRBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Organisation seals: the list, making one, its records and details, the legal representative's seal.
 */
public interface SealApi {

    /**
     * 机构印章列表提示信息
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/orgSealListMsg")
    Flowable<ZTBHttpResult<OrgSealListMsgBean>> getOrgSealList(@Field("orgId") String orgId);

    /**
     * 机构印章列表
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/orgSealList")
    Flowable<ZTBHttpResult<List<SealInfoBean>>> getSealInfos(@Field("orgId") String orgId);

    /**
     * 删除机构印章
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/deleteOrgSeal")
    Flowable<ZTBHttpResult<AuthExpiredResult>> checkSealAuth(@Field("orgId") String orgId, @Field("sealId") String sealId);

    /**
     * 机构印章制作记录
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/orgSealRecord")
    Flowable<ZTBHttpResult<List<SealInfoBean>>> getSealRecords(@Field("orgId") String orgId, @Field("queryFlag") String queryFlag,
                                                                @Field("current") int current, @Field("size") int size);

    /**
     * 印章详情
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/sealDetail")
    Flowable<ZTBHttpResult<SealDetailBean>> getSealDetail(@Field("sealId") String sealId);

    /**
     * 可制作的印章类型
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/sealTypeList")
    Flowable<ZTBHttpResult<List<SealTypeBean>>> getSealTypes(@Field("sealClass") String sealClass, @Field("orgId") String orgId);

    /**
     * 该类型印章是否已制作
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/querySealMade")
    Flowable<ZTBHttpResult<OrgSealMadeBean>> getMadeSeal(@Field("orgId") String orgId, @Field("sealType") String sealType);

    /**
     * 个人印章是否已制作
     */
    @FormUrlEncoded
    @POST("ztb-appserver/personSeal/querySealMade")
    Flowable<ZTBHttpResult<OrgSealMadeBean>> getUserMadeSeal(@Field("sealType") String sealType);

    /**
     * 制作机构印章（校验管理员授权）
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/makeOrgSeal")
    Flowable<ZTBHttpResult<AuthExpiredResult>> checkAuth(@Field("fileId") String fileId, @Field("makeType") String makeType,
                                                          @Field("orgId") String orgId, @Field("sealName") String sealName,
                                                          @Field("sealType") String sealType);

    /**
     * 印章图片识别
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/ocrSeal")
    Flowable<ZTBHttpResult<SealOCRBean>> ocrScan(@Field("orgId") String orgId, @Field("fileId") String fileId,
                                                 @Field("sealType") String sealType);

    /**
     * 提交个人印章
     */
    @FormUrlEncoded
    @POST("ztb-appserver/personSeal/makePersonSeal")
    Flowable<ZTBHttpResult<Object>> submitSeal(@Field("fileId") String fileId, @Field("makeType") String makeType,
                                               @Field("sealType") String sealType);

    /**
     * 申请法定代表人印章
     */
    @FormUrlEncoded
    @POST("ztb-appserver/legalSealAuth/applyLegalSeal")
    Flowable<ZTBHttpResult<CommonBean>> applyLegalSeal(@Field("orgId") String orgId, @Field("fileId") String fileId,
                                                       @Field("reviewType") String reviewType, @Field("validityPeriod") String validityPeriod);

    /**
     * 支持法定代表人印章的平台
     */
    @POST("ztb-appserver/legalSealAuth/supportPlatformList")
    Flowable<ZTBHttpResult<List<PlatformInfoBean>>> getPlatforms();
}
