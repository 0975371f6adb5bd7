package contract;

import com.norvatro.appsign.cert.bean.PayOrderBean;
import com.norvatro.appsign.cert.bean.PayResultBean;
import com.norvatro.appsign.common.bean.DictionaryBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The older checkout's screen: the pay modes to choose from, the created order, the payment
 * result, and failures.
 */
public interface ConfirmOrderViewContract extends BaseLoadingView {

    void showPayModes(List<DictionaryBean> payModeList);

    void onOrderCreated(PayOrderBean payOrderBean);

    void onPayResult(PayResultBean payResultBean);

    void showError(String errorMsg);
}
