package revokeidentity;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import scan.contract.ScanApi;

/**
 * Requests of the scan revocation screen: the shared identity steps and the revocation
 * confirmation.
 */
public interface ScanRevokeIdentityApi extends ScanApi {

    Flowable<ZTBHttpResult> revokeIdentity(String actionId, String actionType, String platformCode,
                                           String currentUserType, String orgId, String verifyId,
                                           String signCertSn, String idNumberMD5, String signOriVal,
                                           String businessType);
}
