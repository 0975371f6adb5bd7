package app.org.api2;

import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface PaymentQueryApi extends BaseApi {

    /**
     * Both calls return OrgQueryPaymentBean, one keyed by two Strings and one by applyId.
     */
    ApiObservable<OrgQueryPaymentBean> loadPayment(String first, String second);

    ApiObservable<OrgQueryPaymentBean> loadPaymentById(String applyId);

}
