/*
 * A Retrofit service interface that declares the app's HTTP calls for captcha and SMS checks,
 * login and logout, account recovery and phone changes, identity verification, linking social
 * accounts, invoices and invoice titles, and uploading app logs. Each method sends a POST to a
 * path relative to the Retrofit base URL and returns an RxJava3 Flowable. The Flowable emits the
 * response body parsed into ZTBHttpResult around the named bean. Most methods are form-encoded,
 * with one @Field per argument, and Retrofit leaves a field out of the body when its argument is
 * null. Five methods send no body, and uploadAppLog sends a multipart body instead.
 */
package app.api;

import okhttp3.RequestBody;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.bean.orgJoinInfoBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.bean.AccountRetrieveBean;
import com.norvatro.appsign.user.bean.AuthTokenBean;
import com.norvatro.appsign.user.bean.CheckVerificationCodeBean;
import com.norvatro.appsign.user.bean.InvoiceDetailBean;
import com.norvatro.appsign.user.bean.OrderCentreBean;
import com.norvatro.appsign.user.bean.ThirdAccountBean;
import com.norvatro.appsign.user.bean.VerificationCodeBean;
import com.norvatro.appsign.user.bean.WxOauthResultBean;

import java.util.List;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

public interface AppApi {


    @POST("blade-resource/sms/endpoint/ztb-captcha-image")
    Flowable<ZTBHttpResult<VerificationCodeBean>> getCaptchaImage();

    /**
     * 验证码校验
     * @param codeId  验证码Id
     * @param xpos    水平位置
     */
    @FormUrlEncoded
    @POST("blade-resource/sms/endpoint/ztb-verify-captcha")
    Flowable<ZTBHttpResult<CheckVerificationCodeBean>> verifyCaptcha(@retrofit2.http.Field("codeId") String codeId,@retrofit2.http.Field("xpos") String xpos );

    /**
     * 验证短信内容
     * @param smsCode  短信验证码
     * @param smsId    短信id
     */
    @FormUrlEncoded
    @POST("blade-resource/sms/endpoint/ztb-validate-message")
    Flowable<ZTBHttpResult<CommonBean>> validateSmsMessage(@retrofit2.http.Field("smsCode") String smsCode, @retrofit2.http.Field("smsId") String smsId);

    /**
     * 第三方授权登录
     * @param grant_type     授权方式
     * @param operateType    操作类型
     */
    @FormUrlEncoded
    @POST("blade-auth/oauth/token")
    Flowable<ZTBHttpResult<WxOauthResultBean>> loginByWxOauth(@retrofit2.http.Field("grant_type" ) String grant_type,@retrofit2.http.Field("source" ) String source,
                                                              @retrofit2.http.Field("code" ) String code,@retrofit2.http.Field("operateType" ) String operateType,@retrofit2.http.Field("state" ) String state);

    /**
     * 授权凭证登录
     * @param grant_type     授权方式
     * @param accessToken    授权凭证
     */
    @FormUrlEncoded
    @POST("blade-auth/oauth/token")
    Flowable<ZTBHttpResult<AuthTokenBean>> loginByAccessToken(@retrofit2.http.Field("grant_type" ) String grant_type,@retrofit2.http.Field("accessToken" ) String accessToken);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("blade-auth/oauth/token")
    Flowable<ZTBHttpResult<AuthTokenBean>> loginWithSocialOrPhone(@retrofit2.http.Field( "grant_type") String grant_type,
                                                                       @retrofit2.http.Field(  "source") String source,
                                                                       @retrofit2.http.Field(  "code") String code,
                                                                       @retrofit2.http.Field(  "operateType") String operateType,
                                                                       @retrofit2.http.Field(  "state") String state,
                                                                       @retrofit2.http.Field( "areaCode" ) String areaCode,
                                                                       @retrofit2.http.Field( "phone" ) String phone,
                                                                       @retrofit2.http.Field( "smsId" ) String smsId,
                                                                       @retrofit2.http.Field( "smsCode" ) String smsCode,
                                                                       @retrofit2.http.Field( "Key" ) String key
                                                                                );
    /**
     * 短信登陆
     * @param areaCode   区域编码
     * @param phone      手机号
     * @param smsId      短信id
     * @param smsCode    短信验证码
     * @param grant_type 登录类型
     */
    @FormUrlEncoded
    @POST("blade-auth/oauth/token")
    Flowable<ZTBHttpResult<AuthTokenBean>> loginByPhone(@retrofit2.http.Field( "areaCode" ) String areaCode,
                                                             @retrofit2.http.Field( "phone" ) String phone,
                                                             @retrofit2.http.Field( "smsId" ) String smsId,
                                                             @retrofit2.http.Field( "smsCode" ) String smsCode,
                                                             @retrofit2.http.Field( "grant_type" ) String grant_type);

  /**
     * 注销用户
     * @param smsCode 短信验证码
     * @param smsId   短信id
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/logoffUser")
    Flowable<ZTBHttpResult<CommonBean>> logoffUser(@retrofit2.http.Field("smsCode") String smsCode,
                                                        @retrofit2.http.Field("smsId") String smsId);
    /**
     * 校验用户手机号
     * @param realName      姓名
     * @param idNumber      证件号码
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/userPhoneVerify")
    Flowable<ZTBHttpResult<SmsBean>> verifyUserPhone(@retrofit2.http.Field("realName") String realName,
                                                          @retrofit2.http.Field("idNumber") String idNumber,
                                                          @retrofit2.http.Field("areaCode") String areaCode,
                                                          @retrofit2.http.Field("phone") String phone,
                                                          @retrofit2.http.Field("verifyType") String verifyType);

    /**
     * 校验用户安全信息
     * @param verifyMethod  验证方式
     * @param password      密码
     * @param timeInterval  时间戳
     * @param sign          签名
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/checkUserSecurity")
    Flowable<ZTBHttpResult<VerifyIdBean>> checkUserSecurity(@retrofit2.http.Field("verifyMethod") String verifyMethod,
                                                              @retrofit2.http.Field("password") String password,
                                                              @retrofit2.http.Field("timeInterval") String timeInterval,
                                                              @retrofit2.http.Field("sign") String sign);

    /**
     * 编辑用户信息
     * @param email         电子邮箱
     * @param headPortrait  头像id
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/editUserInfo")
    Flowable<ZTBHttpResult<ZTBHttpResult>> editUserInfo(@retrofit2.http.Field("email") String email, @retrofit2.http.Field("headPortrait") String headPortrait);

    /**
     * 开具发票
     *
     * @param orderId       订单id
     * @param invoiceAmount 发票金额
     * @param invoiceType   发票类型
     * @param invoiceTitle  发票抬头
     * @param taxNumber     税号
     * @param address       地址
     * @param telephoneNum  电话
     * @param bankName      银行名称
     * @param bankAccount   银行账号
     * @param email         邮箱
     */
    @FormUrlEncoded
    @POST("ztb-appserver/invoice/invoiceDraw/drawInvoice")
    Flowable<ZTBHttpResult<CommonBean>> drawInvoice(@retrofit2.http.Field("orderId") String orderId,
                                                         @retrofit2.http.Field("invoiceAmount") String invoiceAmount,
                                                         @retrofit2.http.Field("invoiceType") String invoiceType,
                                                         @retrofit2.http.Field("invoiceTitle") String invoiceTitle,
                                                         @retrofit2.http.Field("taxNumber") String taxNumber,
                                                         @retrofit2.http.Field("address") String address,
                                                         @retrofit2.http.Field("telephoneNum") String telephoneNum,
                                                         @retrofit2.http.Field("bankName") String bankName,
                                                         @retrofit2.http.Field("bankAccount") String bankAccount,
                                                         @retrofit2.http.Field("email") String email,
                                                         @retrofit2.http.Field("invoiceLine") String invoiceLine,
                                                         @retrofit2.http.Field("receivePhone") String receivePhone);
    @FormUrlEncoded
    @POST("ztb-appserver/invoice/invoiceDraw/sendInvoiceEmail")
    Flowable<ZTBHttpResult<LegalSealStatus>> sendInvoiceEmail(@retrofit2.http.Field("email") String email,
                                                                   @retrofit2.http.Field("orderId") String orderId,
                                                                   @retrofit2.http.Field("fileType") String fileType);


    /**
     * 获取成员加入信息
     */
    @POST("ztb-appserver/appUser/orgJoinInfo")
    Flowable<ZTBHttpResult<orgJoinInfoBean>> getOrgJoinInfo();

    /**
     * 获取用户认证状态
     */
    @POST("ztb-appserver/appUser/getUserCertificationStatus")
    Flowable<ZTBHttpResult<UserInfo>> getUserCertificationStatus();

    /**
     * 匹配发票抬头
     * @param invoiceTitle 发票抬头
     */
    @FormUrlEncoded
    @POST("ztb-appserver/invoiceTitle/matchInvoiceTitle")
    Flowable<ZTBHttpResult<List<InvoiceTitleListBean>>> matchInvoiceTitle(@retrofit2.http.Field("invoiceTitle" ) String invoiceTitle);

    /**
     * 发票抬头行业类型
     */
    @POST("ztb-appserver/invoiceTitle/isInvoiceLineType")
    Flowable<ZTBHttpResult<InvoiceTitleListBean>> getInvoiceLineType();

    /**
     * Checks an identity number against an identity type, posting identityType and idNumber as
     * form fields, and returns a CommonBean. The identityType field is also sent by
     * uploadAccountVerifyFile and userCertificateVerify, so the values a caller passes here match
     * what those calls send. Both arguments are plain strings, so an ID number keeps any leading
     * zeros or trailing letters exactly as entered. If either argument is null, that field is left
     * out of the request body.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/idNumberCheck")
    Flowable<ZTBHttpResult<CommonBean>> checkIdNumber(
                                                         @retrofit2.http.Field("identityType") String identityType,
                                                         @retrofit2.http.Field("idNumber") String idNumber);

    /**
     * 校验新手机号
     * @param areaCode      区域编码
     * @param phone         手机号
     * @param smsCode       短信验证码
     * @param smsId         短信id
     * @param modifyId      修改id
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/accountRetrieve-verifyNewPhone")
    Flowable<ZTBHttpResult<ZTBHttpResult>> verifyNewPhone(@retrofit2.http.Field("areaCode") String areaCode,
                                          @retrofit2.http.Field("phone") String phone,
                                          @retrofit2.http.Field("smsCode") String smsCode,
                                          @retrofit2.http.Field("smsId") String smsId ,
                                          @retrofit2.http.Field("modifyId") String modifyId  );

    /**
     * 校验用户证件号
     * @param realName      姓名
     * @param idNumber      证件号码
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/accountRetrieve-verifyIdNumber")
    Flowable<ZTBHttpResult<AccountRetrieveBean>> verifyAccountIdNumber(@retrofit2.http.Field("realName") String realName,
                                                                      @retrofit2.http.Field("idNumber") String idNumber,
                                                                      @retrofit2.http.Field("modifyId") String modifyId);

    /**
     * 校验原手机号
     * @param areaCode      区域编码
     * @param phone         手机号
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/accountRetrieve-verifyOrigPhone")
    Flowable<ZTBHttpResult<AccountRetrieveBean>> verifyOrigPhone(@retrofit2.http.Field("areaCode") String areaCode,
                                                                      @retrofit2.http.Field("phone") String phone);

    /**
     * 修改手机号
     * @param areaCode      区域编码
     * @param newPhone      手机号
     * @param smsCode       短信验证码
     * @param smsId         短信id
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/modifyNewPhone")
    Flowable<ZTBHttpResult<ZTBHttpResult>> modifyNewPhone(@retrofit2.http.Field("areaCode") String areaCode,
                                                            @retrofit2.http.Field("newPhone") String newPhone,
                                                            @retrofit2.http.Field("smsCode") String smsCode,
                                                            @retrofit2.http.Field("smsId") String smsId );

    /**
     * 上传账户找回文件
     * @param idCardFront      身份证正面
     * @param idCardSide       身份证侧面
     * @param idCardHand           手持身份证
     * @param identityType         身份类型
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/accountRetrieve-uploadVerifyFile")
    Flowable<ZTBHttpResult<CommonBean>> uploadAccountVerifyFile(@retrofit2.http.Field("idCardFront") String idCardFront,
                                                                     @retrofit2.http.Field("idCardSide") String idCardSide,
                                                                     @retrofit2.http.Field("idCardHand") String idCardHand,
                                                                     @retrofit2.http.Field("identityType") String identityType,
                                                                     @retrofit2.http.Field("modifyId") String modifyId  );

    /**
     * 绑定第三方账号
     * @param socialType  第三方类型
     * @param code        授权码
     */
    @FormUrlEncoded
    @POST("blade-user/userAuth/socialAuthBinding")
    Flowable<ZTBHttpResult<ZTBHttpResult>> bindSocialAuth(@retrofit2.http.Field("code" )String code ,
                                                     @retrofit2.http.Field("socialType" )String socialType);

    /**
     * 实名认证
     * @param regionCode 国家code
     * @param identityType 证件类型
     * @param realName 姓名
     * @param idNumber 证件号
     * @param idCardFront 证件正面
     * @param idCardSide 证件反面
     * @param idCardHand 手持
     * @param idCardExpireDate 有效日期
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/userCertificateVerify")
    Flowable<ZTBHttpResult<CommonBean>> userCertificateVerify(@retrofit2.http.Field("regionCode") String regionCode,
                                                         @retrofit2.http.Field("identityType") String identityType,
                                                         @retrofit2.http.Field("realName") String realName,
                                                         @retrofit2.http.Field("idNumber") String idNumber,
                                                         @retrofit2.http.Field("idCardFront") String idCardFront,
                                                         @retrofit2.http.Field("idCardSide") String idCardSide,
                                                         @retrofit2.http.Field("idCardHand") String idCardHand,
                                                         @retrofit2.http.Field("idCardExpireDate") String idCardExpireDate,
                                                         @retrofit2.http.Field("manualServiceStatus") String manualServiceStatus);

    /**
     * 实名认证
     * @param regionCode 国家code
     * @param identityType 认证类型
     * @param realName 姓名
     * @param idNumber 号码
     * @param areaCode 区号
     * @param phone 手机号
     * @param checkCode 短信验证码
     * @param smsId 短信id
     * @param verifyType 验证类型
     * @param certifyId 认证id
     * @param sceneType 场景类型
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/registerAndVerifyFinancial")
    Flowable<ZTBHttpResult<CommonBean>> registerAndVerifyFinancial(@retrofit2.http.Field("regionCode") String regionCode,
                                                                        @retrofit2.http.Field("identityType") String identityType,
                                                                        @retrofit2.http.Field("realName") String realName,
                                                                        @retrofit2.http.Field("idNumber") String idNumber,
                                                                        @retrofit2.http.Field("areaCode") String areaCode,
                                                                        @retrofit2.http.Field("phone") String phone,
                                                                        @retrofit2.http.Field("checkCode") String checkCode,
                                                                        @retrofit2.http.Field("smsId") String smsId,
                                                                        @retrofit2.http.Field("verifyType") String verifyType,
                                                                        @retrofit2.http.Field("certifyId") String certifyId,
                                                                        @retrofit2.http.Field("sceneType") String sceneType);


    /**
     * 可开票的用户订单列表
     */
    @FormUrlEncoded
    @POST("ztb-appserver/payment/listUserOrderForInvoice")
    Flowable<ZTBHttpResult<List<OrderCentreBean>>> listUserOrderForInvoice(@retrofit2.http.Field("current") int current, @retrofit2.http.Field("size") int size);

    /**
     * 上传应用日志
     */
    @Multipart
    @POST("blade-resource/file/uploadAppLog")
    Flowable<ZTBHttpResult<ZTBHttpResult>> uploadAppLog(@Part("appType") RequestBody appType, @Part MultipartBody.Part file);

    /**
     * 发票抬头查询列表
     */
    @FormUrlEncoded
    @POST("ztb-appserver/invoiceTitle/listTitle")
    Flowable<ZTBHttpResult<List<InvoiceTitleListBean>>> listInvoiceTitles(@retrofit2.http.Field("invoiceLine") String invoiceLine);

    /**
     * 发票抬头新增/编辑
     */
    @FormUrlEncoded
    @POST("ztb-appserver/invoiceTitle/addOrEdit")
    Flowable<ZTBHttpResult<ZTBHttpResult>> addOrEditInvoiceTitle(@retrofit2.http.Field("invoiceTitle") String invoiceTitle,
                                                                      @retrofit2.http.Field("taxNumber") String taxNumber,
                                                                      @retrofit2.http.Field("address") String address,
                                                                      @retrofit2.http.Field("telephoneNum") String telephoneNum,
                                                                      @retrofit2.http.Field("bankName") String bankName,
                                                                      @retrofit2.http.Field( "bankAccount") String bankAccount,
                                                                      @retrofit2.http.Field( "invoiceType" ) String invoiceType,
                                                                      @retrofit2.http.Field( "invoiceLine" ) String invoiceLine,
                                                                      @retrofit2.http.Field( "id" ) String id);

    /**
     * 发票抬头删除(传值发票抬头id)
     */
    @FormUrlEncoded
    @POST("ztb-appserver/invoiceTitle/delete")
    Flowable<ZTBHttpResult<ZTBHttpResult>> deleteInvoiceTitle(@retrofit2.http.Field("invoiceId") String invoiceId);

    /**
     * 获取发票详情
     */
    @FormUrlEncoded
    @POST("ztb-appserver/invoice/invoiceDraw/getInvoiceDetail")
    Flowable<ZTBHttpResult<InvoiceDetailBean>> getInvoiceDetail(@retrofit2.http.Field("orderId") String orderId);
    /**
     *
     *  重新开票
     * @param orderId       订单id
     * @param invoiceAmount 发票金额
     * @param invoiceType   发票类型
     * @param invoiceTitle  发票抬头
     * @param taxNumber     税号
     * @param address       地址
     * @param telephoneNum  电话
     * @param bankName      银行名称
     * @param bankAccount   银行账号
     * @param email         邮箱
     */
    @FormUrlEncoded
    @POST("ztb-appserver/invoice/invoiceDraw/reDrawInvoice")
    Flowable<ZTBHttpResult<CommonBean>> reDrawInvoice(@retrofit2.http.Field("orderId") String orderId,
                                                         @retrofit2.http.Field("invoiceAmount") String invoiceAmount,
                                                         @retrofit2.http.Field("invoiceType") String invoiceType,
                                                         @retrofit2.http.Field("invoiceTitle") String invoiceTitle,
                                                         @retrofit2.http.Field("taxNumber") String taxNumber,
                                                         @retrofit2.http.Field("address") String address,
                                                         @retrofit2.http.Field("telephoneNum") String telephoneNum,
                                                         @retrofit2.http.Field("bankName") String bankName,
                                                         @retrofit2.http.Field("bankAccount") String bankAccount,
                                                         @retrofit2.http.Field("email") String email,
                                                         @retrofit2.http.Field("invoiceLine") String invoiceLine,
                                                          @retrofit2.http.Field("receivePhone") String receivePhone);

    /**
     * 获取端秘钥
     * @param secretType 密钥类型
     * @param systemType 系统类型
     */
    @FormUrlEncoded
    @POST("blade-system/common/getClientSecret")
    Flowable<ZTBHttpResult<AuthTokenBean>> getClientSecret(@retrofit2.http.Field("secretType") String secretType,
                                                                @retrofit2.http.Field("systemType") String systemType);


    /**
     * 登出
     */
    @POST("blade-auth/oauth/logout")
    Flowable<ZTBHttpResult<ZTBHttpResult>> logout();

    /**
     * 解绑第三方账号
     * @param socialType   第三方类型
     */
    @FormUrlEncoded
    @POST("blade-user/userAuth/socialAuthUnBinding")
    Flowable<ZTBHttpResult<ZTBHttpResult>> unbindSocialAuth(@retrofit2.http.Field( "socialType" ) String socialType);

    /**
     * 查询第三方登录类型
     */
    @POST("blade-user/userAuth/socialLoginType")
    Flowable<ZTBHttpResult<List<ThirdAccountBean>>> listSocialLoginTypes();

    /**
     * 更新用户证件照片
     */
    @FormUrlEncoded
    @POST("ztb-appserver/appUser/updateUserIdCard")
    Flowable<ZTBHttpResult<CommonBean>> updateUserIdCard(@retrofit2.http.Field("idCardFront") String idCardFront,
                                                              @retrofit2.http.Field("idCardSide") String idCardSide,
                                                              @retrofit2.http.Field("idCardHand") String idCardHand);

}
