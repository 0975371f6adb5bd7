package app.cert.api;

import com.norvatro.appsign.cert.bean.CalculateAmountBean;
import com.norvatro.appsign.cert.bean.CertCaBean;
import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.cert.bean.PlatformStatusBean;
import com.norvatro.appsign.cert.bean.PriceListBean;
import com.norvatro.appsign.cert.bean.PriceTypeBean;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Flowable;

public interface CertApi {

    /**
     * 查询CA产品价格分组
     * @param caType CA证书类型
     * @param platformCode 平台编码
     */
    @FormUrlEncoded
    @POST("demo-backend/caPrice/listPriceGroup")
    Flowable<ZTBHttpResult<List<PriceTypeBean>>> listPriceGroups(
            @Field("caType") String caType,
            @Field("platformCode") String platformCode);

    /**
     * 当前机构下可用CA列表
     * @param orgId        机构ID
     * @param caType       CA证书类型
     * @param platformCode 平台编码
     */
    @FormUrlEncoded
    @POST("demo-backend/caPrice/listAvailableCert")
    Flowable<ZTBHttpResult<List<CertCaBean>>> listAvailableCert(
            @Field("orgId") String orgId,
            @Field("caType") String caType,
            @Field("platformCode") String platformCode);


    /**
     * 获取证书机构协议
     * @param certCode 证书编码
     */
    @FormUrlEncoded
    @POST("demo-backend/platform/getCertOrgProtocol")
    Flowable<ZTBHttpResult<PayResultBean>> getCertOrgProtocol(
            @Field("certCode") String certCode);

    /**
     * 设置密码
     *
     * @param password 用户密码
     */
    @FormUrlEncoded
    @POST("demo-backend/password/setPassword")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setPassword(
            @Field("password") String password);


    /**
     * 重置密码
     *
     * @param password            用户密码
     * @param smsValidateResultId 短信验证码校验结果ID
     */
    @FormUrlEncoded
    @POST("demo-backend/password/resetPassword")
    Flowable<ZTBHttpResult<ZTBHttpResult>> resetPassword(
            @Field("password") String password,
            @Field("smsValidateResultId") String smsValidateResultId);

    /**
     * 修改密码
     *
     * @param newPassword 用户新密码
     * @param oldPassword 用户原密码
     */
    @FormUrlEncoded
    @POST("demo-backend/password/updatePassword")
    Flowable<ZTBHttpResult<ZTBHttpResult>> updatePassword(
            @Field("newPassword") String newPassword,
            @Field("oldPassword") String oldPassword);

    /**
     * 查询个人用户已经CA认证的平台信息
     */
    @POST("demo-backend/platform/listPlatformForPersonAuthed")
    Flowable<ZTBHttpResult<List<CertPlatformBean>>> listPlatformForPersonAuthed();

    /**
     * 查询机构已经CA认证的平台信息
     *
     * @param orgId 机构ID
     */
    @FormUrlEncoded
    @POST("demo-backend/platform/listPlatformForOrgAuthed")
    Flowable<ZTBHttpResult<List<CertPlatformBean>>> listPlatformForOrgAuthed(
            @Field("orgId") String orgId);

    /**
     * 查询机构指定平台下的CA证书
     *
     * @param orgId        机构ID
     * @param caType       CA证书类型
     * @param platformCode 平台编码
     */
    @FormUrlEncoded
    @POST("demo-backend/platform/listPlatformOrderDetail")
    Flowable<ZTBHttpResult<List<CertPlatformBean>>> listPlatformOrderDetails(
            @Field("orgId") String orgId,
            @Field("caType") String caType,
            @Field("platformCode") String platformCode);

    /**
     * 机构可使用剩余CA证书套餐
     * @param platformCode 平台编码
     * @param caType       CA证书类型
     * @param orgId        机构ID
     * @param priceType    价格类型
     */
    @FormUrlEncoded
    @POST("demo-backend/payment/getAccountCaTimesAvailable")
    Flowable<ZTBHttpResult<CommonBean>> getAccountCaTimesAvailable(
            @Field("platformCode") String platformCode,
            @Field("caType") String caType,
            @Field("orgId") String orgId,
            @Field("priceType") String priceType);

    /**
     * 查询机构指定平台下未过期的CA证书
     *
     * @param orgId            机构ID
     * @param caType           CA证书类型
     * @param platformCode     平台编码
     * @param certEffectStatus 证书生效状态
     */
    @FormUrlEncoded
    @POST("demo-backend/platform/listPlatformOrderNotExpiredIgnoreNowUsed")
    Flowable<ZTBHttpResult<List<CertPlatformBean>>> listPlatformOrderNotExpiredIgnoreNowUsed(
            @Field("orgId") String orgId,
            @Field("caType") String caType,
            @Field("platformCode") String platformCode,
            @Field("certEffectStatus") String certEffectStatus);

    /**
     * 同意CA证书协议
     * @param caType 证书类型
     * @param orgId 机构ID
     * @param certCode 证书编码
     * @param platformCode 平台标识
     * @param protocolVersion 协议版本
     * @param protocolUrl 协议地址
     * @param previewTime 预览时间
     */
    @FormUrlEncoded
    @POST("demo-backend/appUser/agreeCertProtocol")
    Flowable<ZTBHttpResult<CommonBean>> agreeCertProtocol(
            @Field("caType") String caType,
            @Field("orgId") String orgId,
            @Field("certCode") String certCode,
            @Field("platformCode") String platformCode,
            @Field("protocolVersion") String protocolVersion,
            @Field("protocolUrl") String protocolUrl,
            @Field("previewTime") String previewTime);

    /**
     * 查询CA证书协议
     *
     * @param caType       CA证书类型
     * @param orgId        机构ID
     * @param platformCode 平台编码
     * @param certCode     证书编码
     */
    @FormUrlEncoded
    @POST("demo-backend/platform/getCertProtocol")
    Flowable<ZTBHttpResult<PayResultBean>> getCertProtocol(
            @Field("caType") String caType,
            @Field("orgId") String orgId,
            @Field("platformCode") String platformCode,
            @Field("certCode") String certCode);

    /**
     * 同意用户CA协议
     *
     * @param caType       CA证书类型
     * @param orgId        机构ID
     * @param platformCode 平台编码
     * @param protocolUrl  协议地址
     */
    @FormUrlEncoded
    @POST("demo-backend/appUser/agreeProtocol")
    Flowable<ZTBHttpResult<CommonBean>> agreeProtocol(
            @Field("caType") String caType,
            @Field("orgId") String orgId,
            @Field("platformCode") String platformCode,
            @Field("protocolUrl") String protocolUrl);


    /**
     * 机构会员办理证书
     *
     * @param orgId        机构ID
     * @param platformCode 平台编码
     * @param certCode     证书编码
     */
    @FormUrlEncoded
    @POST("demo-backend/payment/memberHandleCert")
    Flowable<ZTBHttpResult<CommonBean>> memberHandleCert(
            @Field("orgId") String orgId,
            @Field("platformCode") String platformCode,
            @Field("certCode") String certCode);

    /**
     * 查询CA产品价格
     *
     * @param platformCode 平台编码
     * @param caPriceType  证书价格类型
     * @param caType       CA证书类型
     */
    @FormUrlEncoded
    @POST("demo-backend/caPrice/listCaPrice")
    Flowable<ZTBHttpResult<List<PriceListBean>>> listCaPrice(
            @Field("platformCode") String platformCode,
            @Field("caPriceType") String caPriceType,
            @Field("caType") String caType);

    /**
     * 计算购买金额
     *
     * @param caType        CA证书类型
     * @param orgId         机构ID
     * @param platformCode  平台标识
     * @param priceConfigId 底价编号
     */
    @FormUrlEncoded
    @POST("demo-backend/payment/calculatePayAmount")
    Flowable<ZTBHttpResult<CalculateAmountBean>> calculatePayAmount(
            @Field("caType") String caType,
            @Field("orgId") String orgId,
            @Field("platformCode") String platformCode,
            @Field("priceConfigId") String priceConfigId);

    /**
     * 创建证书支付订单
     *
     * @param priceConfigId  底价编号
     * @param platformCode   平台标识
     * @param caType         CA证书类型
     * @param orgId          机构ID
     * @param payModeType    支付方式
     * @param productNum     CA证书数量
     * @param payAmount      支付金额
     * @param certCode       证书业务码
     * @param invoiceAmount  发票金额
     * @param invoiceStatus  是否开发票
     * @param invoiceType    发票种类
     * @param invoiceTitle 发票抬头
     * @param taxNumber 税号
     * @param address 注册地址
     * @param telephoneNum 注册电话
     * @param bankName 开户银行
     * @param bankAccount 银行账号
     * @param email 发票接收邮箱
     * @param invoiceLine 发票批次
     * @param receivePhone 接收手机号
     */
    @FormUrlEncoded
    @POST("demo-backend/payment/createCaPayOrder")
    Flowable<ZTBHttpResult<PayOrderBean>> createCaPayOrder(
            @Field("priceConfigId") String priceConfigId,
            @Field("platformCode") String platformCode,
            @Field("caType") String caType,
            @Field("orgId") String orgId,
            @Field("payModeType") String payModeType,
            @Field("productNum") String productNum,
            @Field("payAmount") String payAmount,
            @Field("certCode") String certCode,
            @Field("invoiceAmount") String invoiceAmount,
            @Field("invoiceStatus") String invoiceStatus,
            @Field("invoiceType") String invoiceType,
            @Field("invoiceTitle") String invoiceTitle,
            @Field("taxNumber") String taxNumber,
            @Field("address") String address,
            @Field("telephoneNum") String telephoneNum,
            @Field("bankName") String bankName,
            @Field("bankAccount") String bankAccount,
            @Field("email") String email,
            @Field("invoiceLine") String invoiceLine,
            @Field("receivePhone") String receivePhone);

    /**
     * 查询支付结果
     *
     * @param outTradeNo 订单号
     */
    @FormUrlEncoded
    @POST("demo-backend/payment/getPaymentResults")
    Flowable<ZTBHttpResult<PayResultBean>> getPaymentResults(
            @Field("outTradeNo") String outTradeNo);

    /**
     * 设置人脸识别状态
     * @param passwordFacialStatus 人脸识别状态
     */
    @FormUrlEncoded
    @POST("demo-backend/password/setFacialPasswordStatus")
    Flowable<ZTBHttpResult<ZTBHttpResult>> setFacialPasswordStatus(
            @Field("passwordFacialStatus") String passwordFacialStatus);

    /**
     * 查询平台下机构的会员状态
     *
     * @param orgId        机构ID
     * @param platformCode 平台标识
     */
    @FormUrlEncoded
    @POST("demo-backend/payment/getPlatformMemberStatus")
    Flowable<ZTBHttpResult<PlatformStatusBean>> getPlatformMemberStatus(
            @Field("orgId") String orgId,
            @Field("platformCode") String platformCode);

}
