package contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Redeems a CD key for an organisation, or for the user when the organisation is null.
 */
public interface IExchangeCodeUseModel extends BaseApi {

    Flowable<ZTBHttpResult> useExchangeCode(String orgId, String ticketId);
}
