package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;

import api.ApiObservable;
import base.BaseApi;

public interface OrderSubmitApi extends BaseApi {
    /**
     * Quantity is a String, so callers convert the number before passing it.
     */
    ApiObservable<CommonBean> submitOrder(String orderId, String productId, String quantity, String remark, String address);
}
