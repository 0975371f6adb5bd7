/*
 * Retrofit declaration of the server calls behind QR-code scanning, such as reading the code's
 * details, confirming or leaving a login, checking user security, and reporting signing,
 * certificate, decryption, withdrawal and licence steps. It also lists identities and pages
 * through operation records. Every method is a form-encoded POST to a path under sample-appserver
 * and yields a Flowable of ZTBHttpResult. The form keys come from the @Field names, so the Java
 * parameter order is free to differ from the Javadoc order, as it does in several methods. Most
 * reporting calls send actionId, actionType and platformCode together with the user context
 * currentUserType, orgId and verifyId.
 */
package scan.api;

import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.bean.QrCodeBean;
import com.norvatro.appsign.scan.bean.ScanConfirmBean;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;
import com.norvatro.appsign.scan.bean.ScanOperationFilterBean;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Flowable;

public interface ScanApi {

    /**
     * 上报关闭后续操作通知
     *
     * @param platformCode             平台码
     * @param actionId                 动作唯一标识
     * @param actionType               动作类型
     * @param exitReason               关闭后续操作原因
     * @param continueId               扩展ID
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/setExitNotice")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setExitNotice(@Field("platformCode") String platformCode,
                                                              @Field("actionId") String actionId,
                                                              @Field("actionType") String actionType,
                                                              @Field("exitReason") String exitReason,
                                                              @Field("continueId") String continueId);


    /**
     * 查询账户可用证书
     *
     * @param actionId          动作唯一标识
     * @param actionType        动作类型
     * @param continueId        扩展ID
     * @param currentUserType   当前用户的身份类型
     * @param orgId             当前用户所在机构ID
     * @param platformCode      平台码
     * @param userId            用户ID
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/getAccountCertAvailable")
    Flowable<ZTBHttpResult<ScanConfirmBean>> getAccountCertAvailable(@Field("actionId") String actionId,
                                                                          @Field("actionType") String actionType,
                                                                          @Field("continueId") String continueId,
                                                                          @Field("currentUserType") String currentUserType,
                                                                          @Field("orgId") String orgId,
                                                                          @Field("platformCode") String platformCode,
                                                                          @Field("userId") String userId);

    /**
     *  上报签名用户及证书信息
     *
     * @param actionId          动作唯一标识
     * @param actionType        动作类型
     * @param businessType      业务类型
     * @param certCode          证照编码
     * @param continueId        扩展ID
     * @param currentUserType   当前用户的身份类型
     * @param orgId             当前用户所在机构ID
     * @param platformCode      平台码
     * @param signOriVal        签名原文
     * @param verifyId          认证动作ID
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/setSignUserAndCertInfo")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setSignUserAndCertInfo(@Field("actionId") String actionId,
                                                                       @Field("actionType") String actionType,
                                                                       @Field("platformCode") String platformCode,
                                                                       @Field("currentUserType") String currentUserType,
                                                                       @Field("orgId") String orgId,
                                                                       @Field("verifyId") String verifyId,
                                                                       @Field("continueId") String continueId,
                                                                       @Field("signOriVal") String signOriVal,
                                                                       @Field("businessType") String businessType,
                                                                       @Field("certCode") String certCode);

    /**
     * 上报取现信息
     *
     * @param actionId          动作ID
     * @param actionType        动作类型
     * @param businessType      业务类型
     * @param currentUserType   当前用户的身份类型
     * @param orgId             当前用户所在机构ID
     * @param platformCode      平台码
     * @param signCertSn        签名对应的证书SN
     * @param idNumberMD5       证件号MD5
     * @param signOriVal        签名原文
     * @param verifyId          认证动作ID
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/setWithdrawInfo")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setWithdrawInfo(@Field("actionId") String actionId,
                                                                         @Field("actionType") String actionType,
                                                                         @Field("platformCode") String platformCode,
                                                                         @Field("currentUserType") String currentUserType,
                                                                         @Field("orgId") String orgId,
                                                                         @Field("verifyId") String verifyId,
                                                                         @Field("signCertSn") String signCertSn,
                                                                         @Field("idNumberMD5") String idNumberMD5,
                                                                         @Field("signOriVal") String signOriVal,
                                                                         @Field("businessType") String businessType);


    /**
     *  上报加密证书信息
     *
     * @param actionId          动作唯一标识
     * @param actionType        动作类型
     * @param platformCode      平台码
     * @param currentUserType   当前用户的身份类型
     * @param orgId             当前用户所在机构ID
     * @param verifyId           认证动作ID
     * @param signOriVal    签名原文
     * @param businessType  业务类型
     * @param certCode      证照编码
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/setEncryptCert")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setEncryptCert(@Field("actionId") String actionId,
                                                               @Field("actionType") String actionType,
                                                               @Field("platformCode") String platformCode,
                                                               @Field("currentUserType") String currentUserType,
                                                               @Field("orgId") String orgId,
                                                               @Field("verifyId") String verifyId,
                                                               @Field("signOriVal") String signOriVal,
                                                               @Field("businessType") String businessType,
                                                               @Field("certCode") String certCode);

    /**
     * 登录确认
     *
     * @param qrId      二维码ID
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/confirmLogin")
    Flowable<ZTBHttpResult<ZTBHttpResult>> confirmLogin(@Field("qrId") String qrId);

    /**
     * 获取二维码详情
     *
     * @param qrcodeInfo 二维码信息
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/getQrcodeDetail")
    Flowable<ZTBHttpResult<QrCodeBean>> getQrcodeDetail(@Field("qrcodeInfo") String qrcodeInfo);

    /**
     * 上报电子营业执照信息
     *
     * @param actionId          动作ID
     * @param actionType        动作类型
     * @param currentUserType   当前用户的身份类型
     * @param orgId             当前用户所在机构ID
     * @param verifyId          认证动作ID
     * @param platformCode      平台码
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/setElectricLicense")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setElectricLicense(@Field("actionId") String actionId,
                                                                   @Field("actionType") String actionType,
                                                                   @Field("platformCode") String platformCode,
                                                                   @Field("currentUserType") String currentUserType,
                                                                   @Field("orgId") String orgId,
                                                                   @Field("verifyId") String verifyId);

    /**
     * 校验用户安全信息
     *
     * @param verifyMethod      验证方式
     * @param password          密码
     * @param timeInterval      时间参数
     * @param sign              签名
     */
    @FormUrlEncoded
    @POST("sample-appserver/appUser/checkUserSecurity")
    Flowable<ZTBHttpResult<VerifyIdBean>> checkUserSecurity(@Field("verifyMethod") String verifyMethod,
                                                                 @Field("password") String password,
                                                                 @Field("timeInterval") String timeInterval,
                                                                 @Field("sign") String sign);

    /**
     * 获取用户身份列表
     *
     * @param allowUserType     允许的用户类型
     * @param currentUserType   当前用户类型
     * @param orgCode           机构代码
     * @param idNumberMD5       证件号MD5
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/listUserInfo")
    Flowable<ZTBHttpResult<List<ScanIdentityListBean>>> listUserInfo(@Field("allowUserType") String allowUserType,
                                                                          @Field("currentUserType") String currentUserType,
                                                                          @Field("orgCode") String orgCode,
                                                                          @Field("idNumberMD5") String idNumberMD5);

    /**
     * 设置扫码用户信息
     *
     * @param actionId          动作ID
     * @param actionType        动作类型
     * @param currentUserType   当前用户的身份类型
     * @param orgId             当前用户所在机构ID
     * @param verifyId          认证动作ID
     * @param platformCode      平台码
     * @param businessType      业务类型
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/setScannedUserInfo")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setScannedUserInfo(@Field("actionId") String actionId,
                                                                   @Field("actionType") String actionType,
                                                                   @Field("platformCode") String platformCode,
                                                                   @Field("currentUserType") String currentUserType,
                                                                   @Field("orgId") String orgId,
                                                                   @Field("verifyId") String verifyId,
                                                                   @Field("businessType") String businessType);

    /**
     * 退出登录
     *
     * @param qrId      二维码ID
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/exitLogin")
    Flowable<ZTBHttpResult<ZTBHttpResult>> exitLogin(@Field("qrId") String qrId);

    /**
     * 消息签名
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/messageSign")
    Flowable<ZTBHttpResult<ZTBHttpResult>> messageSign(@Field("actionId") String actionId,
                                                            @Field("actionType") String actionType,
                                                            @Field("currentUserType") String currentUserType,
                                                            @Field("orgId") String orgId,
                                                            @Field("verifyId") String verifyId,
                                                            @Field("platformCode") String platformCode,
                                                            @Field("signOriVal") String signOriVal,
                                                            @Field("businessType") String businessType,
                                                            @Field("certCode") String certCode);

    /**
     * 上报解密信息
     */
    @FormUrlEncoded
    @POST("sample-appserver/scan/setDecryptInfo")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setDecryptInfo(@Field("actionId") String actionId,
                                                               @Field("actionType") String actionType,
                                                               @Field("platformCode") String platformCode,
                                                               @Field("currentUserType") String currentUserType,
                                                               @Field("orgId") String orgId,
                                                               @Field("verifyId") String verifyId,
                                                               @Field("encCertSn") String encCertSn,
                                                               @Field("idNumberMD5") String idNumberMD5,
                                                               @Field("signOriVal") String signOriVal,
                                                               @Field("businessType") String businessType);

    /**
     * 获取操作记录筛选条件
     *
     * @param orgId    机构ID
     * @param dataType 数据类型
     */
    @FormUrlEncoded
    @POST("sample-appserver/scanOperate/listFilterCondition")
    Flowable<ZTBHttpResult<ScanOperationFilterBean>> listFilterCondition(@Field("orgId") String orgId, @Field("dataType") String dataType);


    /**
     * 查询操作记录列表
     *
     * @param pageNum        当前页码
     * @param size           每页条数
     * @param orgId          机构ID
     * @param dataType       数据类型
     * @param operationType  操作类型
     * @param startTime      开始时间
     * @param endTime        结束时间
     * @param userId         操作人ID
     * @param platformName   平台名称
     * @param platformCode   平台代码
     */
    @FormUrlEncoded
    @POST("sample-appserver/scanOperate/listOperationLog")
    Flowable<ZTBHttpResult<List<ScanOperationRecordBean>>> listOperationLog(@Field("current") int pageNum,
                                                                                 @Field("size") int size,
                                                                                 @Field("orgId") String orgId,
                                                                                 @Field("dataType") String dataType,
                                                                                 @Field("operationType") String operationType,
                                                                                 @Field("startTime") String startTime,
                                                                                 @Field("endTime") String endTime,
                                                                                 @Field("userId") String userId,
                                                                                 @Field("platformName") String platformName,
                                                                                 @Field("platformCode") String platformCode);
}
