package app.api;

import aj.p_2;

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

import mj.e_2;
import mj.l_2;
import mj.o_2;
import mj.q_2;

import oh.c_2;

import okhttp3.MultipartBody;

public interface AppApi {


    /**
     * Asks for a captcha and sends no fields. The answer is read as VerificationCodeBean.
     * verifyCaptcha then sends a codeId together with xpos, the horizontal position. Both go as
     * strings, so the position is turned into text before that call.
     */
    @o_2("blade-resource/sms/endpoint/ztb-captcha-image")
    c_2<ZTBHttpResult<VerificationCodeBean>> getCaptchaImage();

    /**
     * 验证码校验
     * @param codeId  验证码Id
     * @param xpos    水平位置
     */
    @e_2
    @o_2("blade-resource/sms/endpoint/ztb-verify-captcha")
    c_2<ZTBHttpResult<CheckVerificationCodeBean>> verifyCaptcha(@mj.c_2("codeId") String codeId,@mj.c_2("xpos") String xpos );

    /**
     * 验证短信内容
     * @param smsCode  短信验证码
     * @param smsId    短信id
     */
    @e_2
    @o_2("blade-resource/sms/endpoint/ztb-validate-message")
    c_2<ZTBHttpResult<CommonBean>> validateSmsMessage(@mj.c_2("smsCode") String smsCode, @mj.c_2("smsId") String smsId);

    /**
     * 第三方授权登录
     * @param grant_type     授权方式
     * @param operateType    操作类型
     */
    @e_2
    @o_2("blade-auth/oauth/token")
    c_2<ZTBHttpResult<WxOauthResultBean>> loginByWxOauth(@mj.c_2("grant_type" ) String grant_type,@mj.c_2("source" ) String source,
                                                              @mj.c_2("code" ) String code,@mj.c_2("operateType" ) String operateType,@mj.c_2("state" ) String state);

    /**
     * 授权凭证登录
     * @param grant_type     授权方式
     * @param accessToken    授权凭证
     */
    @e_2
    @o_2("blade-auth/oauth/token")
    c_2<ZTBHttpResult<AuthTokenBean>> loginByAccessToken(@mj.c_2("grant_type" ) String grant_type,@mj.c_2("accessToken" ) String accessToken);

    /**
     * 用户登录
     */
    @e_2
    @o_2("blade-auth/oauth/token")
    c_2<ZTBHttpResult<AuthTokenBean>> loginWithSocialOrPhone(@mj.c_2( "grant_type") String grant_type,
                                                                       @mj.c_2(  "source") String source,
                                                                       @mj.c_2(  "code") String code,
                                                                       @mj.c_2(  "operateType") String operateType,
                                                                       @mj.c_2(  "state") String state,
                                                                       @mj.c_2( "areaCode" ) String areaCode,
                                                                       @mj.c_2( "phone" ) String phone,
                                                                       @mj.c_2( "smsId" ) String smsId,
                                                                       @mj.c_2( "smsCode" ) String smsCode,
                                                                       @mj.c_2( "Key" ) String key
                                                                                );
    /**
     * 短信登陆
     * @param areaCode   区域编码
     * @param phone      手机号
     * @param smsId      短信id
     * @param smsCode    短信验证码
     * @param grant_type 登录类型
     */
    @e_2
    @o_2("blade-auth/oauth/token")
    c_2<ZTBHttpResult<AuthTokenBean>> loginByPhone(@mj.c_2( "areaCode" ) String areaCode,
                                                             @mj.c_2( "phone" ) String phone,
                                                             @mj.c_2( "smsId" ) String smsId,
                                                             @mj.c_2( "smsCode" ) String smsCode,
                                                             @mj.c_2( "grant_type" ) String grant_type);

  /**
     * 注销用户
     * @param smsCode 短信验证码
     * @param smsId   短信id
     */
    @e_2
    @o_2("ztb-appserver/appUser/logoffUser")
    c_2<ZTBHttpResult<CommonBean>> logoffUser(@mj.c_2("smsCode") String smsCode,
                                                        @mj.c_2("smsId") String smsId);
    /**
     * 校验用户手机号
     * @param realName      姓名
     * @param idNumber      证件号码
     */
    @e_2
    @o_2("ztb-appserver/appUser/userPhoneVerify")
    c_2<ZTBHttpResult<SmsBean>> verifyUserPhone(@mj.c_2("realName") String realName,
                                                          @mj.c_2("idNumber") String idNumber,
                                                          @mj.c_2("areaCode") String areaCode,
                                                          @mj.c_2("phone") String phone,
                                                          @mj.c_2("verifyType") String verifyType);

    /**
     * 校验用户安全信息
     * @param verifyMethod  验证方式
     * @param password      密码
     * @param timeInterval  时间戳
     * @param sign          签名
     */
    @e_2
    @o_2("ztb-appserver/appUser/checkUserSecurity")
    c_2<ZTBHttpResult<VerifyIdBean>> checkUserSecurity(@mj.c_2("verifyMethod") String verifyMethod,
                                                              @mj.c_2("password") String password,
                                                              @mj.c_2("timeInterval") String timeInterval,
                                                              @mj.c_2("sign") String sign);

    /**
     * 编辑用户信息
     * @param email         电子邮箱
     * @param headPortrait  头像id
     */
    @e_2
    @o_2("ztb-appserver/appUser/editUserInfo")
    c_2<ZTBHttpResult<ZTBHttpResult>> editUserInfo(@mj.c_2("email") String email, @mj.c_2("headPortrait") String headPortrait);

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
    @e_2
    @o_2("ztb-appserver/invoice/invoiceDraw/drawInvoice")
    c_2<ZTBHttpResult<CommonBean>> drawInvoice(@mj.c_2("orderId") String orderId,
                                                         @mj.c_2("invoiceAmount") String invoiceAmount,
                                                         @mj.c_2("invoiceType") String invoiceType,
                                                         @mj.c_2("invoiceTitle") String invoiceTitle,
                                                         @mj.c_2("taxNumber") String taxNumber,
                                                         @mj.c_2("address") String address,
                                                         @mj.c_2("telephoneNum") String telephoneNum,
                                                         @mj.c_2("bankName") String bankName,
                                                         @mj.c_2("bankAccount") String bankAccount,
                                                         @mj.c_2("email") String email,
                                                         @mj.c_2("invoiceLine") String invoiceLine,
                                                         @mj.c_2("receivePhone") String receivePhone);
    /**
     * Sends the invoice of the order named by orderId to the given email address. fileType is
     * passed through as a plain string with no check here. The reply is parsed as LegalSealStatus,
     * not CommonBean as in drawInvoice, so callers read the outcome from that type.
     */
    @e_2
    @o_2("ztb-appserver/invoice/invoiceDraw/sendInvoiceEmail")
    c_2<ZTBHttpResult<LegalSealStatus>> sendInvoiceEmail(@mj.c_2("email") String email,
                                                                   @mj.c_2("orderId") String orderId,
                                                                   @mj.c_2("fileType") String fileType);


    /**
     * 获取成员加入信息
     */
    @o_2("ztb-appserver/appUser/orgJoinInfo")
    c_2<ZTBHttpResult<orgJoinInfoBean>> getOrgJoinInfo();

    /**
     * 获取用户认证状态
     */
    @o_2("ztb-appserver/appUser/getUserCertificationStatus")
    c_2<ZTBHttpResult<UserInfo>> getUserCertificationStatus();

    /**
     * 匹配发票抬头
     * @param invoiceTitle 发票抬头
     */
    @e_2
    @o_2("ztb-appserver/invoiceTitle/matchInvoiceTitle")
    c_2<ZTBHttpResult<List<InvoiceTitleListBean>>> matchInvoiceTitle(@mj.c_2("invoiceTitle" ) String invoiceTitle);

    /**
     * 发票抬头行业类型
     */
    @o_2("ztb-appserver/invoiceTitle/isInvoiceLineType")
    c_2<ZTBHttpResult<InvoiceTitleListBean>> getInvoiceLineType();

    /**
     * Checks an idNumber against its identityType and answers with a CommonBean.
     * userCertificateVerify and uploadAccountVerifyFile also send an identityType field, so use
     * the same string values for it in all three calls.
     */
    @e_2
    @o_2("ztb-appserver/appUser/idNumberCheck")
    c_2<ZTBHttpResult<CommonBean>> checkIdNumber(
                                                         @mj.c_2("identityType") String identityType,
                                                         @mj.c_2("idNumber") String idNumber);

    /**
     * 校验新手机号
     * @param areaCode      区域编码
     * @param phone         手机号
     * @param smsCode       短信验证码
     * @param smsId         短信id
     * @param modifyId      修改id
     */
    @e_2
    @o_2("ztb-appserver/appUser/accountRetrieve-verifyNewPhone")
    c_2<ZTBHttpResult<ZTBHttpResult>> verifyNewPhone(@mj.c_2("areaCode") String areaCode,
                                          @mj.c_2("phone") String phone,
                                          @mj.c_2("smsCode") String smsCode,
                                          @mj.c_2("smsId") String smsId ,
                                          @mj.c_2("modifyId") String modifyId  );

    /**
     * 校验用户证件号
     * @param realName      姓名
     * @param idNumber      证件号码
     */
    @e_2
    @o_2("ztb-appserver/appUser/accountRetrieve-verifyIdNumber")
    c_2<ZTBHttpResult<AccountRetrieveBean>> verifyAccountIdNumber(@mj.c_2("realName") String realName,
                                                                      @mj.c_2("idNumber") String idNumber,
                                                                      @mj.c_2("modifyId") String modifyId);

    /**
     * 校验原手机号
     * @param areaCode      区域编码
     * @param phone         手机号
     */
    @e_2
    @o_2("ztb-appserver/appUser/accountRetrieve-verifyOrigPhone")
    c_2<ZTBHttpResult<AccountRetrieveBean>> verifyOrigPhone(@mj.c_2("areaCode") String areaCode,
                                                                      @mj.c_2("phone") String phone);

    /**
     * 修改手机号
     * @param areaCode      区域编码
     * @param newPhone      手机号
     * @param smsCode       短信验证码
     * @param smsId         短信id
     */
    @e_2
    @o_2("ztb-appserver/appUser/modifyNewPhone")
    c_2<ZTBHttpResult<ZTBHttpResult>> modifyNewPhone(@mj.c_2("areaCode") String areaCode,
                                                            @mj.c_2("newPhone") String newPhone,
                                                            @mj.c_2("smsCode") String smsCode,
                                                            @mj.c_2("smsId") String smsId );

    /**
     * 上传账户找回文件
     * @param idCardFront      身份证正面
     * @param idCardSide       身份证侧面
     * @param idCardHand           手持身份证
     * @param identityType         身份类型
     */
    @e_2
    @o_2("ztb-appserver/appUser/accountRetrieve-uploadVerifyFile")
    c_2<ZTBHttpResult<CommonBean>> uploadAccountVerifyFile(@mj.c_2("idCardFront") String idCardFront,
                                                                     @mj.c_2("idCardSide") String idCardSide,
                                                                     @mj.c_2("idCardHand") String idCardHand,
                                                                     @mj.c_2("identityType") String identityType,
                                                                     @mj.c_2("modifyId") String modifyId  );

    /**
     * 绑定第三方账号
     * @param socialType  第三方类型
     * @param code        授权码
     */
    @e_2
    @o_2("blade-user/userAuth/socialAuthBinding")
    c_2<ZTBHttpResult<ZTBHttpResult>> bindSocialAuth(@mj.c_2("code" )String code ,
                                                     @mj.c_2("socialType" )String socialType);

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
    @e_2
    @o_2("ztb-appserver/appUser/userCertificateVerify")
    c_2<ZTBHttpResult<CommonBean>> userCertificateVerify(@mj.c_2("regionCode") String regionCode,
                                                         @mj.c_2("identityType") String identityType,
                                                         @mj.c_2("realName") String realName,
                                                         @mj.c_2("idNumber") String idNumber,
                                                         @mj.c_2("idCardFront") String idCardFront,
                                                         @mj.c_2("idCardSide") String idCardSide,
                                                         @mj.c_2("idCardHand") String idCardHand,
                                                         @mj.c_2("idCardExpireDate") String idCardExpireDate,
                                                         @mj.c_2("manualServiceStatus") String manualServiceStatus);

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
    @e_2
    @o_2("ztb-appserver/appUser/registerAndVerifyFinancial")
    c_2<ZTBHttpResult<CommonBean>> registerAndVerifyFinancial(@mj.c_2("regionCode") String regionCode,
                                                                        @mj.c_2("identityType") String identityType,
                                                                        @mj.c_2("realName") String realName,
                                                                        @mj.c_2("idNumber") String idNumber,
                                                                        @mj.c_2("areaCode") String areaCode,
                                                                        @mj.c_2("phone") String phone,
                                                                        @mj.c_2("checkCode") String checkCode,
                                                                        @mj.c_2("smsId") String smsId,
                                                                        @mj.c_2("verifyType") String verifyType,
                                                                        @mj.c_2("certifyId") String certifyId,
                                                                        @mj.c_2("sceneType") String sceneType);


    /**
     * 可开票的用户订单列表
     */
    @e_2
    @o_2("ztb-appserver/payment/listUserOrderForInvoice")
    c_2<ZTBHttpResult<List<OrderCentreBean>>> listUserOrderForInvoice(@mj.c_2("current") int current, @mj.c_2("size") int size);

    /**
     * 上传应用日志
     */
    @l_2
    @o_2("blade-resource/file/uploadAppLog")
    c_2<ZTBHttpResult<ZTBHttpResult>> uploadAppLog(@q_2("appType") p_2 appType, @q_2 MultipartBody.Part file);

    /**
     * 发票抬头查询列表
     */
    @e_2
    @o_2("ztb-appserver/invoiceTitle/listTitle")
    c_2<ZTBHttpResult<List<InvoiceTitleListBean>>> listInvoiceTitles(@mj.c_2("invoiceLine") String invoiceLine);

    /**
     * 发票抬头新增/编辑
     */
    @e_2
    @o_2("ztb-appserver/invoiceTitle/addOrEdit")
    c_2<ZTBHttpResult<ZTBHttpResult>> addOrEditInvoiceTitle(@mj.c_2("invoiceTitle") String invoiceTitle,
                                                                      @mj.c_2("taxNumber") String taxNumber,
                                                                      @mj.c_2("address") String address,
                                                                      @mj.c_2("telephoneNum") String telephoneNum,
                                                                      @mj.c_2("bankName") String bankName,
                                                                      @mj.c_2( "bankAccount") String bankAccount,
                                                                      @mj.c_2( "invoiceType" ) String invoiceType,
                                                                      @mj.c_2( "invoiceLine" ) String invoiceLine,
                                                                      @mj.c_2( "id" ) String id);

    /**
     * 发票抬头删除(传值发票抬头id)
     */
    @e_2
    @o_2("ztb-appserver/invoiceTitle/delete")
    c_2<ZTBHttpResult<ZTBHttpResult>> deleteInvoiceTitle(@mj.c_2("invoiceId") String invoiceId);

    /**
     * 获取发票详情
     */
    @e_2
    @o_2("ztb-appserver/invoice/invoiceDraw/getInvoiceDetail")
    c_2<ZTBHttpResult<InvoiceDetailBean>> getInvoiceDetail(@mj.c_2("orderId") String orderId);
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
    @e_2
    @o_2("ztb-appserver/invoice/invoiceDraw/reDrawInvoice")
    c_2<ZTBHttpResult<CommonBean>> reDrawInvoice(@mj.c_2("orderId") String orderId,
                                                         @mj.c_2("invoiceAmount") String invoiceAmount,
                                                         @mj.c_2("invoiceType") String invoiceType,
                                                         @mj.c_2("invoiceTitle") String invoiceTitle,
                                                         @mj.c_2("taxNumber") String taxNumber,
                                                         @mj.c_2("address") String address,
                                                         @mj.c_2("telephoneNum") String telephoneNum,
                                                         @mj.c_2("bankName") String bankName,
                                                         @mj.c_2("bankAccount") String bankAccount,
                                                         @mj.c_2("email") String email,
                                                         @mj.c_2("invoiceLine") String invoiceLine,
                                                          @mj.c_2("receivePhone") String receivePhone);

    /**
     * 获取端秘钥
     * @param secretType 密钥类型
     * @param systemType 系统类型
     */
    @e_2
    @o_2("blade-system/common/getClientSecret")
    c_2<ZTBHttpResult<AuthTokenBean>> getClientSecret(@mj.c_2("secretType") String secretType,
                                                                @mj.c_2("systemType") String systemType);


    /**
     * 登出
     */
    @o_2("blade-auth/oauth/logout")
    c_2<ZTBHttpResult<ZTBHttpResult>> logout();

    /**
     * 解绑第三方账号
     * @param socialType   第三方类型
     */
    @e_2
    @o_2("blade-user/userAuth/socialAuthUnBinding")
    c_2<ZTBHttpResult<ZTBHttpResult>> unbindSocialAuth(@mj.c_2( "socialType" ) String socialType);

    /**
     * 查询第三方登录类型
     */
    @o_2("blade-user/userAuth/socialLoginType")
    c_2<ZTBHttpResult<List<ThirdAccountBean>>> listSocialLoginTypes();

    /**
     * 更新用户证件照片
     */
    @e_2
    @o_2("ztb-appserver/appUser/updateUserIdCard")
    c_2<ZTBHttpResult<CommonBean>> updateUserIdCard(@mj.c_2("idCardFront") String idCardFront,
                                                              @mj.c_2("idCardSide") String idCardSide,
                                                              @mj.c_2("idCardHand") String idCardHand);

}
