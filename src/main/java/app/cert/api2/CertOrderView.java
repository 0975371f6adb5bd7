package app.cert.api2;

import com.norvatro.appsign.cert.bean.CalculateAmountBean;
import com.norvatro.appsign.cert.bean.CertCaBean;
import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.cert.bean.PlatformStatusBean;
import com.norvatro.appsign.cert.bean.PriceListBean;
import com.norvatro.appsign.cert.bean.PriceTypeBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import base.BaseLoadingView;

/**
 * Callbacks for the order screen. showPriceTypes receives the whole ZTBHttpResult, matching
 * CertOrderApi.fetchPriceTypes. Progress has its own show and hide calls. Errors and notices
 * arrive as plain strings through showOrderError, showMessage2, showToast and showInvoiceResult.
 * Payment outcomes have three entry points: showPaySuccess, showPayResult and showPaymentResult.
 */
public interface CertOrderView extends BaseLoadingView {

    /**
     * 证书cA列表
     * @param caList ca列表
     */
    void showCertCas(List<CertCaBean> caList);

    /**
     * 显示加载进度
     */
    void showProgress();

    /**
     * 隐藏加载进度
     */
    void hideProgress();

    /**
     * 显示订单错误
     * @param info 详情
     */
    void showOrderError(String info);

    /**
     * 显示字典列表
     * @param dictionaryList 字典列表
     */
    void showDictionaries(List<DictionaryBean> dictionaryList);

    /**
     * 业务价格类型列表
     */
    void showPriceTypes(ZTBHttpResult<List<PriceTypeBean>> dictionaryList);

    /**
     * 生成支付订单
     * @param payOrderBean 支付订单
     */
    void showPayOrder(PayOrderBean payOrderBean);

    /**
     * 显示支付成功
     */
    void showPaySuccess();

    /**
     * 显示支付结果
     * @param payResultBean 支付结果
     */
    void showPayResult(PayResultBean payResultBean);

    /**
     * 显示价格列表
     * @param priceList 价格列表
     */
    void showPriceList(List<PriceListBean> priceList);

    /**
     * 显示发票提交结果
     * @param info 提交信息
     */
    void showInvoiceResult(String info);

    /**
     * 展示消息2
     * @param info 详情
     */
    void showMessage2(String info);

    /**
     * 显示消息Toast
     * @param info 详情
     */
    void showToast(String info);

    /**
     * 显示支付结果
     */
    void showPaymentResult(PayResultBean payResultBean);

    /**
     * 显示平台状态
     * @param platformStatusBean 平台状态
     */
    void showPlatformStatus(PlatformStatusBean platformStatusBean);

    /**
     * 显示支付金额
     */
    void showAmount(CalculateAmountBean calculateAmountBean);
}
