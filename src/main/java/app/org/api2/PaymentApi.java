/*
 * Declares one call that loads an OrgQueryPaymentBean from four strings through a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface PaymentApi extends BaseApi {

    Flowable<OrgQueryPaymentBean> loadPaymentRecords(String first, String second, String third, String fourth);

}
