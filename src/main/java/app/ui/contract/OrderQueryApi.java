package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;

import api.ApiObservable;
import base.BaseApi;

public interface OrderQueryApi extends BaseApi {
    ApiObservable<CommonBean> queryOrder(String keyword, String phone);
    /**
     * refundOrder takes a reason and a productId, both Strings.
     */
    ApiObservable<CommonBean> refundOrder(String reason, String productId);
}
