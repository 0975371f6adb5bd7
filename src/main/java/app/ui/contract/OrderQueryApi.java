/*
 * Declares an order query by keyword and phone and a refund by reason and productId; both yield a
 * CommonBean.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrderQueryApi extends BaseApi {
    Flowable<CommonBean> queryOrder(String keyword, String phone);
    Flowable<CommonBean> refundOrder(String reason, String productId);
}
