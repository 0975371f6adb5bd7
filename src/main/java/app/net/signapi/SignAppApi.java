/*
 * Declares the app's HTTP endpoints as a Retrofit service for configuration, dictionaries, tasks,
 * user identity checks, uploads, advertising, seal status and SMS codes. Every call is a POST, and
 * every result arrives as a Flowable wrapping a ZTBHttpResult envelope around the typed payload.
 * Methods marked FormUrlEncoded send their arguments as form fields under the names in each Field
 * annotation. Methods with no parameters post an empty body. A Retrofit instance needs an RxJava 3
 * call adapter to build this interface.
 */
package app.net.signapi;

import com.norvatro.appsign.common.bean.AdvertisingBean;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.ConfigBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.FaceVerifyBean;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.bean.MsgPurchaseInfoBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

public interface SignAppApi {

    @POST("blade-system/common/app/configure")
    Flowable<ZTBHttpResult<ConfigBean>> getAppConfig();

    @POST("blade-system/dict-biz/endpoint/getRegionAndIDTree")
    Flowable<ZTBHttpResult<List<DictionaryBean>>> getRegionTree();

    /**
     * The Java parameter is named keys, but it is sent as the form field code.
     */
    @FormUrlEncoded
    @POST("blade-system/dict-biz/endpoint/getDictBiz")
    Flowable<ZTBHttpResult<List<DictionaryBean>>> getDictByCode(@retrofit2.http.Field("code") String keys);

    /**
     * Counts are requested per organisation, keyed by the orgId form field.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/task/getTaskCount")
    Flowable<ZTBHttpResult<CommonBean>> getTaskCount(@retrofit2.http.Field("orgId") String orgId);

    @POST("ztb-appserver/appUser/getUserInfo")
    Flowable<ZTBHttpResult<UserInfo>> getUserInfo();

    /**
     * Each argument is sent as a separate form field. sceneType and verifyType are plain strings,
     * so the accepted values come from the server, not from this interface.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/initFaceVerifyFinancial")
    Flowable<ZTBHttpResult<FaceVerifyBean>> initFaceVerify(@retrofit2.http.Field("realName") String realName,
                                                      @retrofit2.http.Field("idNumber") String idNumber,
                                                      @retrofit2.http.Field("metaInfo") String metaInfo,
                                                      @retrofit2.http.Field("sceneType") String sceneType,
                                                      @retrofit2.http.Field("verifyType") String verifyType);

    /**
     * Looks up a face verification by its certifyId, with the same sceneType and verifyType fields
     * as initFaceVerify.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/getDescribeFaceVerifyFinancial")
    Flowable<ZTBHttpResult<CommonBean>> describeFaceVerify(@retrofit2.http.Field("certifyId") String certifyId,
                                                      @retrofit2.http.Field("sceneType") String sceneType,
                                                      @retrofit2.http.Field("verifyType") String verifyType);

    /**
     * Sends a certifyId together with a modifyId and returns a generic CommonBean, so callers read
     * any result fields from that bean.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/accountRetrieveFinancial")
    Flowable<ZTBHttpResult<CommonBean>> retrieveAccount(@retrofit2.http.Field("certifyId") String certifyId,
                                                   @retrofit2.http.Field("sceneType") String sceneType,
                                                   @retrofit2.http.Field("modifyId") String modifyId,
                                                   @retrofit2.http.Field("verifyType") String verifyType);

    /**
     * Resolves purchase details from a message id sent as msgId.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/task/getPurchaseInfoByMsg")
    Flowable<ZTBHttpResult<MsgPurchaseInfoBean>> getPurchaseInfoByMsg(@retrofit2.http.Field("msgId") String msgId);

    /**
     * @param filesForm 文件
     */
    @Multipart
    @POST("blade-resource/file/uploadBatch")
    Flowable<ZTBHttpResult<List<UploadFileResultBean>>> uploadFiles(@Part List<MultipartBody.Part> filesForm);

    /**
     * Returns the list of advertisements filtered by the advertCode form field.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/common/listAdvertisement")
    Flowable<ZTBHttpResult<List<AdvertisingBean>>> listAdvertisements(@retrofit2.http.Field("advertCode") String advertCode);

    /**
     * 获取法人和主账号印章状态
     */
    @FormUrlEncoded
    @POST("ztb-appserver/legalSealAuth/getLegalSealStatusOfMainManager")
    Flowable<ZTBHttpResult<LegalSealStatus>> getLegalSealStatus(@retrofit2.http.Field("orgId") String orgId);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("blade-resource/sms/endpoint/ztb-send-validate")
    Flowable<ZTBHttpResult<SmsBean>> sendValidateSms(@retrofit2.http.Field("areaCode") String areaCode,
                                                @retrofit2.http.Field("phone") String phone,
                                                @retrofit2.http.Field("captchaSuccessId") String captchaSuccessId);


    /**
     * 发送短信验证码
     */
    @POST("blade-resource/sms/endpoint/ztb-send-byToken")
    Flowable<ZTBHttpResult<SmsBean>> sendSmsByToken();
}
