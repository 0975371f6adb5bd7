/*
 * Loads an OrgQueryPaymentBean either from two strings or by apply id, each through a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface PaymentQueryApi extends BaseApi {

    Flowable<OrgQueryPaymentBean> loadPayment(String first, String second);

    Flowable<OrgQueryPaymentBean> loadPaymentById(String applyId);

}
