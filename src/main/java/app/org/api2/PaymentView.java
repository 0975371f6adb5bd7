/*
 * View callbacks for an organisation record and for an OrgQueryPaymentBean passed either as
 * payment or as payment detail.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import base.BaseLoadingView;

public interface PaymentView extends BaseLoadingView {

    void showOrgInfo(OrgInfoBean orgInfoBean);

    void showPayment(OrgQueryPaymentBean result);

    void showPaymentDetail(OrgQueryPaymentBean result);

}
