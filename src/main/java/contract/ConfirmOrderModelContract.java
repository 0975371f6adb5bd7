package contract;

import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The older checkout's model: create an order for a price package, and ask for its payment result.
 */
public interface ConfirmOrderModelContract extends BaseApi {

    Flowable<PayOrderBean> createPayOrder(String priceConfigId, String platformCode, String sealType, String agentOrgId,
                                          String payType, String buyQuantity, String payAmt, String invoiceIsPay,
                                          InvoiceTitleListBean invoiceTitle);

    Flowable<PayResultBean> getPayResult(String orderId);
}
