package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import api.ApiObservable;
import base.BaseApi;

public interface OrderActionApi extends BaseApi {
    /**
     * The single argument to cancelOrder is a String named token.
     */
    ApiObservable<ZTBHttpResult> cancelOrder(String token);
}
