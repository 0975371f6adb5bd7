package app.org.api2;

import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface PaymentApi extends BaseApi {

    /**
     * Four positional Strings: a swapped pair compiles unnoticed.
     */
    ApiObservable<OrgQueryPaymentBean> loadPaymentRecords(String first, String second, String third, String fourth);

}
