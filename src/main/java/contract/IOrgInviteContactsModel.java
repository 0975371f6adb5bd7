package contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Sends an invite to join the org by SMS.
 */
public interface IOrgInviteContactsModel extends BaseApi {

    Flowable<ZTBHttpResult> inviteMembers(String phone, String orgId);
}
