package oauthlogin;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Requests of the third-party authorisation screen: confirm or cancel the log-in of the scanned
 * code.
 */
public interface ScanOauthApi extends BaseApi {

    Flowable<ZTBHttpResult> confirmLogin(String qrId);

    Flowable<ZTBHttpResult> cancelLogin(String qrId);
}
