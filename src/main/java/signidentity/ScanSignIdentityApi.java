package signidentity;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import scan.contract.ScanApi;

/**
 * Requests of the scan signing screen: the shared identity steps and the signing confirmation.
 */
public interface ScanSignIdentityApi extends ScanApi {

    Flowable<ZTBHttpResult> signIdentity(String actionId, String actionType, String platformCode,
                                         String currentUserType, String orgId, String verifyId,
                                         String continueId, String signOriVal, String businessType,
                                         String certCode);
}
