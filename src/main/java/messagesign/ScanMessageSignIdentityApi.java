package messagesign;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import scan.contract.ScanApi;

/**
 * Requests of the scan message-signing screen: the shared identity steps and the signing
 * confirmation.
 */
public interface ScanMessageSignIdentityApi extends ScanApi {

    Flowable<ZTBHttpResult> messageSignIdentity(String actionId, String actionType, String currentUserType,
                                                String orgId, String verifyId, String platformCode,
                                                String signOriVal, String businessType, String certCode);
}
