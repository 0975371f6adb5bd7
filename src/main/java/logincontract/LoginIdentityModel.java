package logincontract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import scan.contract.ScanApi;

/**
 * Requests of the scan log-in screen: the shared identity steps and the log-in confirmation.
 */
public interface LoginIdentityModel extends ScanApi {

    Flowable<ZTBHttpResult> loginIdentity(String actionId, String actionType, String platformCode,
                                          String currentUserType, String orgId, String verifyId,
                                          String businessType);
}
