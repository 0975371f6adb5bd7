package contract;

import com.norvatro.appsign.org.bean.OrgQueryPaymentBean;

import base.BaseLoadingView;

/**
 * The corporate-account review screen: the account's review status, or the payment it waits for.
 */
public interface OrgPaymentReviewView extends BaseLoadingView {

    void onAccountStatusLoaded(OrgQueryPaymentBean status);

    void onPaymentQueried(OrgQueryPaymentBean payment);
}
