/*
 * Declares an order submission that takes five String fields, quantity included, and yields a
 * CommonBean stream.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrderSubmitApi extends BaseApi {
    Flowable<CommonBean> submitOrder(String orderId, String productId, String quantity, String remark, String address);
}
