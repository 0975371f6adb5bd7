package encryptcontract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import scan.contract.ScanApi;

/**
 * Requests of the scan encryption screen: the shared identity steps and the encryption
 * confirmation.
 */
public interface EncryptIdentityModel extends ScanApi {

    Flowable<ZTBHttpResult> encryptIdentity(String actionId, String actionType, String platformCode,
                                            String currentUserType, String orgId, String verifyId,
                                            String signOriVal, String businessType, String certCode);
}
