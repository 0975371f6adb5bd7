package app.image.loader;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import scan.contract.ScanApi;

/**
 * Requests of the scan decryption screen: the shared identity steps and the decryption
 * confirmation.
 */
public interface DecryptIdentityModel extends ScanApi {

    Flowable<ZTBHttpResult> decryptIdentity(String actionId, String actionType, String platformCode,
                                            String currentUserType, String orgId, String verifyId,
                                            String encCertSn, String idNumberMD5, String signOriVal,
                                            String businessType);
}
