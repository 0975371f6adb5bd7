/*
 * Callback receiving one OrgQueryPaymentBean on a view extending BaseLoadingView.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import base.BaseLoadingView;

public interface PaymentRecordView extends BaseLoadingView {

    void showPaymentRecord(OrgQueryPaymentBean result);

}
