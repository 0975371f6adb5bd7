package app.cert.api2;

import com.norvatro.appsign.cert.bean.CalculateAmountBean;
import com.norvatro.appsign.cert.bean.CertCaBean;
import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.cert.bean.PlatformStatusBean;
import com.norvatro.appsign.cert.bean.PriceListBean;
import com.norvatro.appsign.cert.bean.PriceTypeBean;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Certificate order calls: price types and price list, CA list, amount calculation, order
 * creation, payment, invoice and status queries. Most methods take the common parameters as one
 * string followed by the organisation short name; fetchPlatformStatus takes the order id first and
 * the common string second. Only fetchPriceTypes emits the ZTBHttpResult wrapper; the others emit
 * the payload bean or list directly. createPayOrder takes the invoice as a bean, not a string.
 * submitPayment and payOrder have the same parameter shape but return different beans.
 */
public interface CertOrderApi extends BaseApi {


    /**
     * 获取业务价格类型列表
     * @param orgShortName 单位简称
     * @param callbackNum 流程标志
     */
    Flowable<ZTBHttpResult<List<PriceTypeBean>>> fetchPriceTypes(String orgShortName, String callbackNum);

    /**
     * CA 列表
     * @param callbackNum 回调编号
     * @param orgShortName 单位简称
     * @param caCode 证书编码
     */
    Flowable<List<CertCaBean>> fetchCertCas(String callbackNum, String orgShortName, String caCode);

    /**
     * 支付订单
     * @param commonBean 公共参数
     * @param orgShortName 单位简称
     * @param payAmount 支付金额
     * @param productCode 产品编号
     */
    Flowable<CommonBean> submitPayment(String commonBean, String orgShortName, String payAmount, String productCode);

    /**
     * 支付订单
     * @param commonBean 公共参数
     * @param orderOrgShortName 单位简称
     * @param orderId 订单id
     * @param orderInfo 订单信息
     */
    Flowable<PayResultBean> payOrder(String commonBean, String orderOrgShortName, String orderId, String orderInfo);

    /**
     * 发票抬头仓简
     * @param commonBean 公共参数
     * @param orderOrgShortName 单位简称
     * @param orderInfo 订单信息
     */
    Flowable<CommonBean> submitInvoiceInfo(String commonBean, String orderOrgShortName, String orderInfo);

    /**
     * 计算需要支付的价格
     * @param commonBean 公共参数
     * @param orderOrgShortName 公共参数
     * @param productType 产品类型
     * @param productCode 产品编码
     */
    Flowable<CalculateAmountBean> calculateAmount(String commonBean, String orderOrgShortName, String productType, String productCode);

    /**
     * 创建订单
     * @param commonBean 公共参数
     * @param orderOrgShortName 公共参数
     * @param unitId 单位标识
     * @param regionCode 地区编码,
     * @param ztbPlatformId 招投标平台标识
     * @param caId CA标识
     * @param certType 证书类型
     * @param productType 产品类型
     * @param productCode 产品编码
     * @param invoiceInfo 发票信息
     */
    Flowable<PayOrderBean> createPayOrder(String commonBean, String orderOrgShortName, String unitId, String regionCode, String ztbPlatformId, String caId, String certType, String productType, String productCode, InvoiceTitleListBean invoiceInfo);

    /**
     * 查询支付结果
     * @param orderId 支付订单id
     */
    Flowable<PayResultBean> queryPaymentResult(String orderId);


    /**
     * 获取价格列表
     * @param commonBean 公共参数
     * @param orgShortName 公共参数
     * @param productCode 产品编码
     */
    Flowable<List<PriceListBean>> fetchPriceList(String commonBean, String orgShortName, String productCode);

    /**
     * 查询支付状态
     * @param orderId 支付订单id
     */
    Flowable<PlatformStatusBean> fetchPlatformStatus(String orderId, String commonBean);
}
