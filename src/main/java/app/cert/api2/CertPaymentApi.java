package app.cert.api2;

import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.common.bean.CommonBean;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Order submission and result lookup by order number. Every parameter, including the amount, is a
 * plain string.
 */
public interface CertPaymentApi extends BaseApi {
    /**
     * 提交支付
     * @param commonBean 通用请求参数
     * @param orgShortName 单位简称
     * @param payAmount 支付金额
     * @param productCode 产品编码
     */
    Flowable<CommonBean> submitOrder(String commonBean, String orgShortName, String payAmount, String productCode);

    /**
     * 查询支付结果
     * @param orderSn 订单号
     */
    Flowable<PayResultBean> queryPayResult(String orderSn);

}
