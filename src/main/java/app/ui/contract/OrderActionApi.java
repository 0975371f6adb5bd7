/*
 * Declares a single cancel call that takes a token string and yields a ZTBHttpResult.
 */
package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrderActionApi extends BaseApi {
    Flowable<ZTBHttpResult> cancelOrder(String token);
}
