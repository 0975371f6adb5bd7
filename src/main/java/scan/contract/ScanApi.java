/*
 * Declares the scan flow's requests as Flowables keyed by a uuid together with a user id and
 * minAppId: identity verification, scan confirmation with a timestamp and nonce, submission of a
 * signature and phone code, and loading an identity list.
 */
package scan.contract;

import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.scan.bean.ScanConfirmBean;
import com.norvatro.appsign.scan.bean.ScanIdentityListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface ScanApi extends BaseApi {

    Flowable<VerifyIdBean> verifyIdentity(String uuid, String userId, String minAppId, String idCard);

    Flowable<ScanConfirmBean> confirmScan(String uuid, String userId, String minAppId, String minAppKey, String idCard, String timestamp, String nonce);

    Flowable<ZTBHttpResult> submitResult(String uuid, String userId, String minAppId, String signature, String phoneCode);


    Flowable<List<ScanIdentityListBean>> fetchIdentityList(String businessId, String merchantId, String minAppId, String scannerUserId);

}
